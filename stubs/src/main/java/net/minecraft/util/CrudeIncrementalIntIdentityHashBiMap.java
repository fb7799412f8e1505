package net.minecraft.util;

import java.util.List;

// Stands in for Minecraft's id map of a palette.
public record CrudeIncrementalIntIdentityHashBiMap<K>(List<K> entries) {
	public K m_7942_(int id) {
		// Throws out of range; Minecraft's returns null.
		return entries.get(id);
	}
}
