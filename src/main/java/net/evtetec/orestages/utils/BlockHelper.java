/*
 * Decides what a player is shown for a block state by scanning the shared entries, and gives the
 * id of that result for callers that need a numeric state.
 */
package net.evtetec.orestages.utils;

import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.evtetec.orestages.StageContainer;
import net.evtetec.orestages.info.BlockStageInfo;

public class BlockHelper
{
	// The first entry of this state decides; a null player sees every replacement.
	public static BlockState getReplacement(ServerPlayer player, BlockState state, BlockPos pos)
	{
		for (BlockStageInfo info : StageContainer.GLOBAL_BLOCK_INFO)
		{
			// Tag entries hold a null block, so they never match here; a matched state becomes its
			// replacement unless the player holds the entry's stage.
			if (state.equals(info.getBlock()))
				return player == null || !GameStageHelper.hasStage(player, info.getStage()) ? info.getBlockReplace() : state;
		}
		
		return state;
	}
	
	public static int getReplacementId(BlockState state, ServerPlayer player)
	{
		return Block.m_49956_(getReplacement(player, state, null));
	}
	
	public static boolean isReplacedBlock(BlockState original, BlockState replacement)
	{
		return !original.equals(replacement);
	}
}
