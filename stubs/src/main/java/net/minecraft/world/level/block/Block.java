package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

// Stands in for Minecraft's block, with one state.
public class Block {
	public static final Block AIR = new Block("air", 0);
	private static int states;
	public final String name;
	public final float resistance;
	/**
	 * Ids follow construction order, not a registry.
	 */
	public final BlockState state = new BlockState(this, states++);

	public Block(String name, float resistance) {
		this.name = name;
		this.resistance = resistance;
	}

	public static int m_49956_(BlockState state) {
		return state.id();
	}
}
