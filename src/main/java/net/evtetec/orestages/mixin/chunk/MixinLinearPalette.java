/*
 * Applies the hash-map palette override to linear palettes. When f_63030_ is positive and
 * f_63026_[0] is a BlockState, onWrite writes f_63030_ followed by the replacement id of each of
 * the first f_63030_ entries, then cancels the original write.
 */
package net.evtetec.orestages.mixin.chunk;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LinearPalette;
import net.evtetec.orestages.utils.BlockHelper;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LinearPalette.class)
public class MixinLinearPalette<T>
{
	
	@Shadow
	@Final
	private T[] f_63026_;
	
	@Shadow
	private int f_63030_;
	
	@Inject(method = "write", at = @At("HEAD"), cancellable = true)
	public void onWrite(FriendlyByteBuf buf, CallbackInfo ci)
	{
		// Array slots at or beyond f_63030_ are never read, so only the used prefix is sent.
		if (f_63030_ > 0 && f_63026_[0] instanceof BlockState)
		{
			buf.m_130130_(f_63030_);
			
			for (int i = 0; i < f_63030_; ++i)
			{
				buf.m_130130_(BlockHelper.getReplacementId((BlockState) f_63026_[i], null));
			}
			
			ci.cancel();
		}
	}
}
