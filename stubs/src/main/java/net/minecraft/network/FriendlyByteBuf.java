package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

// Stands in for Minecraft's network buffer: keeps the var ints written.
public class FriendlyByteBuf {
	public final List<Integer> varInts = new ArrayList<>();

	/**
	 * Records the int; encodes no bytes.
	 */
	public void m_130130_(int value) {
		varInts.add(value);
	}
}
