package net.minecraft.world.level.chunk;

import java.util.List;
import java.util.function.ToIntFunction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.CrudeIncrementalIntIdentityHashBiMap;

// Stands in for Minecraft's hash map palette.
public class HashMapPalette<T> {
	private final ToIntFunction<T> registry;
	private final CrudeIncrementalIntIdentityHashBiMap<T> f_62658_;

	public HashMapPalette(ToIntFunction<T> registry, List<T> entries) {
		this.registry = registry;
		f_62658_ = new CrudeIncrementalIntIdentityHashBiMap<>(entries);
	}

	public int m_62680_() {
		return f_62658_.entries().size();
	}

	public void write(FriendlyByteBuf buf) {
		buf.m_130130_(m_62680_());
		for (int i = 0; i < m_62680_(); i++)
			buf.m_130130_(registry.applyAsInt(f_62658_.m_7942_(i)));
	}
}
