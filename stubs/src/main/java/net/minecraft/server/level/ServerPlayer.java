package net.minecraft.server.level;

// Stands in for Minecraft's server player.
public class ServerPlayer {
	private final double x, y, z;
	/**
	 * Fixed level, unlike Minecraft's level the player occupies.
	 */
	private final ServerLevel level = new ServerLevel(-64);

	public ServerPlayer(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double m_20275_(double toX, double toY, double toZ) {
		return (x - toX) * (x - toX) + (y - toY) * (y - toY) + (z - toZ) * (z - toZ);
	}

	public ServerLevel m_9236_() {
		return level;
	}
}
