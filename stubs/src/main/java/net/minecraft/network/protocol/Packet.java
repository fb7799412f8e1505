package net.minecraft.network.protocol;

// Stands in for Minecraft's network packet.
public interface Packet {
}
