package net.minecraft.world.level;

// Stands in for Minecraft's block lookup of a level.
public interface BlockGetter {
}
