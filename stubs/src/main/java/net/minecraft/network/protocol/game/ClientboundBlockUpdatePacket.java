package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.state.BlockState;

// Stands in for Minecraft's single block update packet.
public record ClientboundBlockUpdatePacket(BlockPos f_131731_, BlockState f_131732_) implements Packet {
}
