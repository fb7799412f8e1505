/*
 * When a hash-map palette holds block states, onWrite replaces its network write. It writes the
 * size with m_130130_, then the BlockHelper replacement id of each entry from index 0 to size-1,
 * and cancels the original write. Otherwise the original write runs unchanged.
 */
package net.evtetec.orestages.mixin.chunk;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.CrudeIncrementalIntIdentityHashBiMap;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.HashMapPalette;
import net.evtetec.orestages.utils.BlockHelper;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HashMapPalette.class)
public abstract class MixinHashMapPalette<T>
{
	
	@Shadow
	public abstract int m_62680_();
	
	@Shadow
	@Final
	private CrudeIncrementalIntIdentityHashBiMap<T> f_62658_;
	
	@SuppressWarnings("resource")
	@Inject(method = "write", at = @At("HEAD"), cancellable = true)
	public void onWrite(FriendlyByteBuf buf, CallbackInfo ci)
	{
		// Only entry 0 is type-checked, and an empty or non-block palette skips the override.
		if (this.m_62680_() > 0 && f_62658_.m_7942_(0) instanceof BlockState)
		{
			int i = this.m_62680_();
			buf.m_130130_(i);
			
			for (int j = 0; j < i; ++j)
			{
				buf.m_130130_(BlockHelper.getReplacementId((BlockState) this.f_62658_.m_7942_(j), null));
			}
			
			// Cancelling keeps the original write from emitting the palette a second time.
			ci.cancel();
		}
	}
	
}
