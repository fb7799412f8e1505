package net.minecraft.server.players;

import java.util.List;
import net.minecraft.server.level.ServerPlayer;

// Stands in for Minecraft's list of online players.
public record PlayerList(List<ServerPlayer> m_11314_) {
	public int m_11309_() {
		return m_11314_.size();
	}
}
