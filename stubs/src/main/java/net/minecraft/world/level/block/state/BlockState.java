package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Block;

// Stands in for Minecraft's block state.
public record BlockState(Block m_60734_, int id) {
	public boolean m_60795_() {
		// Only AIR; Minecraft counts cave and void air too.
		return m_60734_ == Block.AIR;
	}

	public float getExplosionResistance(BlockGetter level, BlockPos pos, Explosion explosion) {
		return m_60734_.resistance;
	}

	public String toString() {
		return m_60734_.name;
	}
}
