package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;

// Stands in for Minecraft's fluid state.
public record FluidState(boolean m_76178_, float resistance) {
	/**
	 * Ignores arguments; returns stored resistance.
	 */
	public float getExplosionResistance(BlockGetter level, BlockPos pos, Explosion explosion) {
		return resistance;
	}
}
