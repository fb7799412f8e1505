package net.minecraft.world.level.chunk;

import java.util.function.ToIntFunction;
import net.minecraft.network.FriendlyByteBuf;

// Stands in for Minecraft's linear palette.
public class LinearPalette<T> {
	private final ToIntFunction<T> registry;
	private final T[] f_63026_;
	private int f_63030_;

	public LinearPalette(ToIntFunction<T> registry, T... entries) {
		this.registry = registry;
		// Keeps caller's array; Minecraft copies entries into its own.
		f_63026_ = entries;
		f_63030_ = entries.length;
	}

	public void write(FriendlyByteBuf buf) {
		buf.m_130130_(f_63030_);
		for (int i = 0; i < f_63030_; i++)
			buf.m_130130_(registry.applyAsInt(f_63026_[i]));
	}
}
