package net.minecraft.world.level;

// Stands in for Minecraft's chunk position.
public record ChunkPos(int x, int z) {
	public long m_45615_() {
		return (long) z << 32 | x;
	}

	public int m_45604_() {
		return x << 4;
	}

	public int m_45605_() {
		return z << 4;
	}
}
