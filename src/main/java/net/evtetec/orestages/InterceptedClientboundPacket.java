/*
 * Declares interceptRestrictions, a per-player hook that packet mixins implement.
 */
package net.evtetec.orestages;

import net.minecraft.server.level.ServerPlayer;

public interface InterceptedClientboundPacket {

    void interceptRestrictions(ServerPlayer player);

}
