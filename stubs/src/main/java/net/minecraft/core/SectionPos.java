package net.minecraft.core;

// Stands in for Minecraft's section position.
public record SectionPos(int x, int y, int z) {
	public int m_123232_(short packed) {
		return (x << 4) + ((packed >>> 8) & 15);
	}

	public int m_123237_(short packed) {
		return (y << 4) + (packed & 15);
	}

	public int m_123242_(short packed) {
		return (z << 4) + ((packed >>> 4) & 15);
	}
}
