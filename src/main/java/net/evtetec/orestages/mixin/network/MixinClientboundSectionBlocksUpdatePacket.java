/*
 * Applies the same per-player replacement to every entry of a section block-update packet,
 * rewriting the packet's state array in place so later reads of that array see the replaced
 * states.
 */
package net.evtetec.orestages.mixin.network;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.network.protocol.game.ClientboundSectionBlocksUpdatePacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.evtetec.orestages.InterceptedClientboundPacket;
import net.evtetec.orestages.utils.BlockHelper;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ClientboundSectionBlocksUpdatePacket.class)
public class MixinClientboundSectionBlocksUpdatePacket implements InterceptedClientboundPacket {

	@Shadow @Final private BlockState[] f_132982_;

	@Shadow @Final private SectionPos f_132980_;

	@Shadow @Final private short[] f_132981_;

	@Override
	public void interceptRestrictions(ServerPlayer player) {
		// f_132981_ and f_132982_ are read at the same index, so entry i of the short array holds
		// the packed position of state i.
		for (int i = 0; i < f_132982_.length; ++i)
		{
			final short packedPosition = f_132981_[i];
			// Three calls on f_132980_ unpack the short into the x, y and z that BlockPos takes,
			// giving getReplacement a full position.
			final BlockPos blockPos = new BlockPos(f_132980_.m_123232_(packedPosition), f_132980_.m_123237_(packedPosition), f_132980_.m_123242_(packedPosition));
			BlockState newState = BlockHelper.getReplacement(player, f_132982_[i], blockPos);

			// Only entries reported as replaced are overwritten, and the others keep their
			// original state object.
			if(BlockHelper.isReplacedBlock(f_132982_[i], newState))
				f_132982_[i] = newState;
		}
	}
}
