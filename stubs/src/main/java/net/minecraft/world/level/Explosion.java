package net.minecraft.world.level;

// Stands in for Minecraft's explosion.
public class Explosion {
}
