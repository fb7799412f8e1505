/*
 * One staged entry: either a state with its replacement and explosion flag, or a block tag with
 * the state and replacement left null. The get methods return the same values as the record
 * accessors.
 */
package net.evtetec.orestages.info;

import com.blamejared.crafttweaker.api.tag.type.KnownTag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

// A block state, or a block tag (with a null block), put behind a stage.
public record BlockStageInfo(String stage, BlockState block, BlockState blockReplace, boolean explosion, KnownTag<Block> tag) {

	public String getStage() {
		return stage;
	}

	public BlockState getBlock() {
		return block;
	}

	public BlockState getBlockReplace() {
		return blockReplace;
	}

	public boolean isExplosion() {
		return explosion;
	}

	public KnownTag<Block> getTag() {
		return tag;
	}
}
