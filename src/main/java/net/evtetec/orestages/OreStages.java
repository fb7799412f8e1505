package net.evtetec.orestages;

import net.minecraftforge.fml.common.Mod;

// Mixins come from the jar manifest and the script API from CraftTweaker, so nothing is registered here.
@Mod("orestages")
public class OreStages {
}
