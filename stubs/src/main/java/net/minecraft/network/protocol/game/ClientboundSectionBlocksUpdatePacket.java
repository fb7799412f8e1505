package net.minecraft.network.protocol.game;

import net.minecraft.core.SectionPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.state.BlockState;

// Stands in for Minecraft's section update packet.
public record ClientboundSectionBlocksUpdatePacket(SectionPos f_132980_, short[] f_132981_, BlockState[] f_132982_) implements Packet {
}
