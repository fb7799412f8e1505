package net.minecraft.server;

import net.minecraft.server.players.PlayerList;

// Stands in for Minecraft's server.
public record MinecraftServer(PlayerList m_6846_) {
}
