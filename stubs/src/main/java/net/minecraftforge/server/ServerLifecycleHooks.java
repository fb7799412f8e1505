package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

// Stands in for Forge's hold on the running server.
public class ServerLifecycleHooks {
	public static MinecraftServer currentServer;

	public static MinecraftServer getCurrentServer() {
		return currentServer;
	}
}
