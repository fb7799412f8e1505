/*
 * Hooks the server's packet send so that any packet implementing InterceptedClientboundPacket gets
 * interceptRestrictions with its receiving player before it goes out; other packets pass
 * untouched.
 */
package net.evtetec.orestages.mixin.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.evtetec.orestages.InterceptedClientboundPacket;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerGamePacketListenerImpl.class)
public class MixinServerGamePacketListenerImpl
{
	
	@Shadow
	public ServerPlayer f_9743_;
	
	/**
	 * Injected at HEAD without cancelling, so the packet is changed in place and then sent as
	 * usual.
	 */
	@Inject(method = "send(Lnet/minecraft/network/protocol/Packet;)V", at = @At("HEAD"))
	public void onSend(Packet packet, CallbackInfo ci)
	{
		if (packet instanceof InterceptedClientboundPacket intercepted)
			intercepted.interceptRestrictions(f_9743_);
	}
}
