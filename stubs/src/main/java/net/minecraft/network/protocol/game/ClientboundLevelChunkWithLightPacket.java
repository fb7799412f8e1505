package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

// Stands in for Minecraft's full chunk packet.
public record ClientboundLevelChunkWithLightPacket(int m_195717_, int m_195718_, ClientboundLevelChunkPacketData m_195719_) implements Packet {
}
