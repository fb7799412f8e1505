/*
 * Takes over the block explosion resistance calculation so that staged blocks resist a blast while
 * the player nearest to it lacks their stage. The HEAD handler cancels the original method and
 * sets its own return value on every path: empty when both state checks at the top pass, 99999F
 * for a matching entry whose selected player lacks the stage, and otherwise the larger of the
 * block and fluid resistances. Entries come from StageContainer.GLOBAL_BLOCK_INFO and are either
 * tag-based (no block set) or tied to a block state. The first entry that matches and fails the
 * stage check decides the result.
 */
package net.evtetec.orestages.mixin;

import java.util.Optional;

import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.server.ServerLifecycleHooks;
import net.evtetec.orestages.StageContainer;
import net.evtetec.orestages.info.BlockStageInfo;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ExplosionDamageCalculator.class)
public class ExplosionDamageGeneratorMixin {

    /**
     * Because every path sets a return value, the vanilla body never contributes, so any new exit
     * path must also set one.
     */
    @Inject(method = "getBlockExplosionResistance", at = @At("HEAD"), cancellable = true)
    public void getBlockExplosionResistance(Explosion explosion, BlockGetter level, BlockPos pos, BlockState blockState, FluidState fluidState, CallbackInfoReturnable<Optional<Float>> cir) {
        cir.cancel();
        // Returns Optional.empty() before any stage lookup when m_60795_ on the block state and
        // m_76178_ on the fluid state are both true.
        if (blockState.m_60795_() && fluidState.m_76178_()) {
            cir.setReturnValue(Optional.empty());
            return;
        }
        if(!StageContainer.GLOBAL_BLOCK_INFO.isEmpty()) {
            for (BlockStageInfo info : StageContainer.GLOBAL_BLOCK_INFO) {
                // A null block marks a tag entry, where membership of blockState's m_60734_ in the
                // tag decides the match and isExplosion is not consulted.
                if (info.getBlock() == null)
                {
                    if(info.getTag().elements().contains(blockState.m_60734_()))
                    {
                        ServerPlayer playerSelected = null;
                        ServerPlayer nearestPlayer = null;
                        // Picks the player nearest to pos, comparing each with the nearest so far.
                        // With nobody online, playerSelected stays null and the entry is skipped.
                        for (int i = 0; i < ServerLifecycleHooks.getCurrentServer().m_6846_().m_11309_(); i++) {
                            playerSelected = ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_().get(i);
                            for (int j = 0; j < ServerLifecycleHooks.getCurrentServer().m_6846_().m_11309_(); j++) {
                                if (ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_().get(j) != playerSelected) {
                                    // Example with players A, B and C whose m_20275_ values are 9,
                                    // 4 and 16: while A is selected, 9 > 4 moves nearestPlayer to
                                    // B, and later comparisons against B's 4 never succeed, so B
                                    // is kept. Ties keep the earlier holder because the test is
                                    // strict.
                                    if ((nearestPlayer != null ? nearestPlayer : playerSelected).m_20275_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()) > ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_().get(j).m_20275_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_())) {
                                        nearestPlayer = ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_().get(j);
                                    }
                                }
                            }
                        }
                        // If no other player was ever nearer, for instance with one player online,
                        // playerSelected keeps the last list entry, so a lone online player is
                        // still checked.
                        if (nearestPlayer != null) playerSelected = nearestPlayer;

                        // Returns at the first matching entry whose selected player lacks
                        // info.getStage(), while players who have the stage let the loop go on to
                        // later entries.
                        if (playerSelected != null && !GameStageHelper.hasStage(playerSelected, info.getStage())) {
                            cir.setReturnValue(Optional.of(99999F));
                            return;
                        }
                    }

                    // Tag entries never fall through to the block comparison below.
                    continue;
                }

                // A block entry matches on either its block or its replacement state, and only
                // when isExplosion is set.
                if(( info.getBlock().equals(blockState) || info.getBlockReplace().equals(blockState)  ) && info.isExplosion())
                {
                    ServerPlayer playerSelected = null;
                    ServerPlayer nearestPlayer = null;
                    for (int i = 0; i < ServerLifecycleHooks.getCurrentServer().m_6846_().m_11309_(); i++) {
                        playerSelected = ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_().get(i);
                        for (int j = 0; j < ServerLifecycleHooks.getCurrentServer().m_6846_().m_11309_(); j++) {
                            if (ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_().get(j) != playerSelected) {
                                if ((nearestPlayer != null ? nearestPlayer : playerSelected).m_20275_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()) > ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_().get(j).m_20275_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_())) {
                                    nearestPlayer = ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_().get(j);
                                }
                            }
                        }
                    }
                    if (nearestPlayer != null) playerSelected = nearestPlayer;

                    if (playerSelected != null && !GameStageHelper.hasStage(playerSelected, info.getStage())) {
                        cir.setReturnValue(Optional.of(99999F));
                        return;
                    }
                }
            }
        }

        // Reached when no entry produced a blocking result, which includes the case where nobody
        // is online.
        cir.setReturnValue(Optional.of(Math.max(blockState.getExplosionResistance(level, pos, explosion), fluidState.getExplosionResistance(level, pos, explosion))));
    }
}
