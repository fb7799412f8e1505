/*
 * Gives the chunk-with-light packet the interceptRestrictions hook. The method builds a ChunkPos
 * from the packet's m_195717_ and m_195718_ values. It then calls m_45615_ and m_45604_ on it,
 * m_141937_ on the player's m_9236_, and finally m_45605_. None of the results are stored, and no
 * packet field is changed.
 */
package net.evtetec.orestages.mixin.network;

import net.minecraft.network.protocol.game.ClientboundLevelChunkPacketData;
import net.minecraft.network.protocol.game.ClientboundLevelChunkWithLightPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.evtetec.orestages.InterceptedClientboundPacket;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ClientboundLevelChunkWithLightPacket.class)
public abstract class ClientboundLevelChunkWithLightPacketMixin implements InterceptedClientboundPacket {

    @Shadow public abstract int m_195717_();

    @Shadow public abstract int m_195718_();

    @Shadow public abstract ClientboundLevelChunkPacketData m_195719_();

    @Override
    public void interceptRestrictions(ServerPlayer player) {
        ChunkPos chunkPos = new ChunkPos(this.m_195717_(), this.m_195718_());
        chunkPos.m_45615_();
        chunkPos.m_45604_();

        player.m_9236_().m_141937_();

        chunkPos.m_45605_();

    }
}
