/*
 * Runs the mod against Minecraft classes woven by Mixin as they load. start adds three script
 * entries and gives MASTER both stages. The tests then check the entry list, explosion resistance,
 * palette ids and per-player packet rewriting. All of them share static state, so start must run
 * only once per run.
 */
package net.evtetec.orestages;

import static org.junit.jupiter.api.Assertions.*;

import com.blamejared.crafttweaker.api.tag.type.KnownTag;
import java.util.*;
import net.darkhax.gamestages.GameStageHelper;
import net.evtetec.orestages.crafttweaker.OreStagesScript;
import net.minecraft.core.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.junit.jupiter.api.*;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

// The example does the host's part, and main runs each job once; the tests share its start.
public class ExampleTest {
	/**
	 * One state per block, with ids counted in creation order after AIR's 0: ORE 1, STONE 2, GEM
	 * 3, DIRT 4, GLASS 5. The number is the block's explosion resistance.
	 */
	static final Block ORE = new Block("iron_ore", 3), STONE = new Block("stone", 6), GEM = new Block("gem_ore", 3), DIRT = new Block("dirt", 1), GLASS = new Block("glass", 0.3f);
	/**
	 * Only MASTER gets stages, so resistance at x 0 shows NOVICE's view and at x 10 MASTER's.
	 */
	static final ServerPlayer NOVICE = new ServerPlayer(0, 0, 0), MASTER = new ServerPlayer(10, 0, 0);

	@BeforeAll
	static void start() {
		new OreStages();
		OreStagesScript.addReplacement("iron", ORE.state, STONE.state, true);
		OreStagesScript.addReplacement("gem", GEM.state, DIRT.state, false);
		OreStagesScript.addTag("iron", new KnownTag<>(List.of(GLASS)));
		GameStageHelper.addStage(MASTER, "iron");
		GameStageHelper.addStage(MASTER, "gem");
		online(NOVICE, MASTER);
	}

	/**
	 * Swaps in a server whose player list is exactly these players.
	 */
	static void online(ServerPlayer... players) {
		ServerLifecycleHooks.currentServer = new MinecraftServer(new PlayerList(List.of(players)));
	}

	/**
	 * Uses an empty fluid of resistance 0, and turns an empty result, as for AIR, into -1.
	 */
	static float resistance(Block block, int x) {
		return new ExplosionDamageCalculator().getBlockExplosionResistance(null, null, new BlockPos(x, 0, 0), block.state, new FluidState(true, 0)).orElse(-1f);
	}

	/**
	 * The listener's send runs the woven hook, which edits the packet in place.
	 */
	static <T extends Packet> T send(ServerPlayer player, T packet) {
		new ServerGamePacketListenerImpl(player).send(packet);
		return packet;
	}

	/**
	 * Both palettes get the same entries with hashCode as the id function and must write the same
	 * ints.
	 */
	static List<Integer> written(Object... entries) {
		FriendlyByteBuf hashMap = new FriendlyByteBuf(), linear = new FriendlyByteBuf();
		new HashMapPalette<>(Object::hashCode, List.of(entries)).write(hashMap);
		new LinearPalette<>(Object::hashCode, entries).write(linear);
		assertEquals(hashMap.varInts, linear.varInts);
		return linear.varInts;
	}

	public static void main(String[] args) {
		start();
		System.out.println("palette of ids " + ORE.state.id() + ", " + GEM.state.id() + " writes " + written(ORE.state, GEM.state));
		for (ServerPlayer player : List.of(NOVICE, MASTER)) {
			BlockState[] states = {GEM.state, GLASS.state};
			send(player, new ClientboundSectionBlocksUpdatePacket(new SectionPos(0, 0, 0), new short[] {0, 1}, states));
			send(player, new ClientboundLevelChunkWithLightPacket(0, 0, null));
			System.out.println((player == NOVICE ? "novice" : "master") + ": iron_ore resists " + resistance(ORE, player == NOVICE ? 0 : 10) + ", gets " + send(player, new ClientboundBlockUpdatePacket(null, ORE.state)).f_131732_() + " and " + List.of(states));
		}
	}

	@Test
	void load() throws Exception {
		assertEquals("orestages", OreStages.class.getAnnotation(Mod.class).value());
		assertTrue(new String(getClass().getResourceAsStream("/META-INF/mods.toml").readAllBytes()).contains("modId=\"orestages\""));
		Set<String> woven = new HashSet<>();
		for (Class<?> target : List.of(ExplosionDamageCalculator.class, HashMapPalette.class, LinearPalette.class, ClientboundBlockUpdatePacket.class, ClientboundSectionBlocksUpdatePacket.class, ClientboundLevelChunkWithLightPacket.class, ServerGamePacketListenerImpl.class))
			for (var method : target.getDeclaredMethods())
				if (method.isAnnotationPresent(MixinMerged.class))
					woven.add(method.getAnnotation(MixinMerged.class).mixin());
		// MixinMerged names the mixin behind each woven method, so this counts distinct mixins
		// across the targets.
		assertEquals(7, woven.size());
	}

	@Test
	void scriptAddsEntries() {
		var entries = StageContainer.GLOBAL_BLOCK_INFO;
		assertEquals(List.of("iron", "gem", "iron"), entries.stream().map(info -> info.getStage()).toList());
		assertNull(entries.get(2).getBlock());
	}

	@Test
	void explosionResistance() {
		online(NOVICE, MASTER);
		// NOVICE lacks the stages: ORE, STONE and tagged GLASS read 99999 near x 0. GEM keeps 3
		// because its entry has explosion false, and ORE near MASTER keeps 3.
		assertEquals(99999, resistance(ORE, 0));
		assertEquals(99999, resistance(STONE, 0));
		assertEquals(99999, resistance(GLASS, 0));
		assertEquals(3, resistance(GEM, 0));
		assertEquals(3, resistance(ORE, 10));
		assertEquals(-1, resistance(Block.AIR, 0));
		online(NOVICE, MASTER, new ServerPlayer(20, 0, 0));
		assertEquals(99999, resistance(ORE, 0));
		assertEquals(99999, resistance(GLASS, 0));
		// With nobody online, ORE is back to its own 3.
		online();
		assertEquals(3, resistance(ORE, 0));
	}

	@Test
	void paletteWrite() {
		// Count 3, then ORE written as STONE, GEM as DIRT and GLASS unchanged, since tag entries
		// have no replacement: [3, 2, 4, 5].
		assertEquals(List.of(3, STONE.state.id(), DIRT.state.id(), GLASS.state.id()), written(ORE.state, GEM.state, GLASS.state));
		assertEquals(List.of(1, "ab".hashCode()), written("ab"));
		assertEquals(List.of(0), written());
	}

	@Test
	void blockUpdate() {
		assertEquals(STONE.state, send(NOVICE, new ClientboundBlockUpdatePacket(null, ORE.state)).f_131732_());
		assertEquals(ORE.state, send(MASTER, new ClientboundBlockUpdatePacket(null, ORE.state)).f_131732_());
	}

	@Test
	void sectionUpdate() {
		BlockState[] states = {ORE.state, GLASS.state, GEM.state};
		// The array is rewritten in place; GLASS stays because tag entries carry no replacement.
		send(NOVICE, new ClientboundSectionBlocksUpdatePacket(new SectionPos(1, 0, 2), new short[] {0x123, 0x456, 0xfff}, states));
		assertArrayEquals(new BlockState[] {STONE.state, GLASS.state, DIRT.state}, states);
	}

	@Test
	void fullChunkPacket() {
		// The record is final and does not declare the interface, so a direct instanceof would not
		// compile; weaving adds it.
		assertTrue((Object) send(NOVICE, new ClientboundLevelChunkWithLightPacket(1, 2, null)) instanceof InterceptedClientboundPacket);
	}
}
