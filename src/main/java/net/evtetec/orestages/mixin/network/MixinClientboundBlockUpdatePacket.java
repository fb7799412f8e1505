/*
 * Shows each player the block BlockHelper picks for them in a single-block update packet.
 * interceptRestrictions looks up the replacement for the packet's state at the packet's position.
 * It stores that replacement into the packet only when isReplacedBlock reports one.
 */
package net.evtetec.orestages.mixin.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.evtetec.orestages.InterceptedClientboundPacket;
import net.evtetec.orestages.utils.BlockHelper;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ClientboundBlockUpdatePacket.class)
public class MixinClientboundBlockUpdatePacket implements InterceptedClientboundPacket
{
	
	@Shadow
	@Mutable
	@Final
	private BlockState f_131732_;
	
	@Shadow
	@Final
	private BlockPos f_131731_;
	@Override
	public void interceptRestrictions(ServerPlayer player) {
		BlockState newState = BlockHelper.getReplacement(player, f_131732_, f_131731_);

		if(BlockHelper.isReplacedBlock(f_131732_, newState))
			f_131732_ = newState;
	}
}
