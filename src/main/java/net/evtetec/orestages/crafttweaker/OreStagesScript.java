/*
 * Exposes two static script methods that append entries to the shared list. Nothing is
 * deduplicated, and lookups take the first entry matching a state, so call order decides between
 * duplicates.
 */
package net.evtetec.orestages.crafttweaker;

import com.blamejared.crafttweaker.api.annotation.ZenRegister;
import com.blamejared.crafttweaker.api.tag.type.KnownTag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.evtetec.orestages.StageContainer;
import net.evtetec.orestages.info.BlockStageInfo;

import org.openzen.zencode.java.ZenCodeType;

@ZenRegister
@ZenCodeType.Name("mods.orestages.OreStages")
public class OreStagesScript
{
	@ZenCodeType.Method
	public static void addReplacement(String stage, BlockState block, BlockState replacement, boolean explosion)
	{
		StageContainer.GLOBAL_BLOCK_INFO.add(new BlockStageInfo(stage, block, replacement, explosion, null));
	}
	
	/**
	 * Tag entries carry a null state and a null replacement, so the state lookup in BlockHelper
	 * never matches them.
	 */
	@ZenCodeType.Method
	public static void addTag(String stage, KnownTag<Block> tag)
	{
		StageContainer.GLOBAL_BLOCK_INFO.add(new BlockStageInfo(stage, null, null, false, tag));
	}
}
