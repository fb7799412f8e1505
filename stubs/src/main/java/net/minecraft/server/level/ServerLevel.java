package net.minecraft.server.level;

// Stands in for Minecraft's server level.
public record ServerLevel(int m_141937_) {
}
