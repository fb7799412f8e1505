/*
 * Shared entry list: script calls append to it and block lookups scan it in order.
 */
package net.evtetec.orestages;

import java.util.ArrayList;
import java.util.List;

import net.evtetec.orestages.info.BlockStageInfo;

public class StageContainer {

	public static final List<BlockStageInfo> GLOBAL_BLOCK_INFO = new ArrayList<>();

}
