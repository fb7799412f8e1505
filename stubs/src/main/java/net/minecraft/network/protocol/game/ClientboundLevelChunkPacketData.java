package net.minecraft.network.protocol.game;

// Stands in for Minecraft's chunk packet data.
public class ClientboundLevelChunkPacketData {
}
