package net.darkhax.gamestages;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;

// Stands in for GameStages' stage lookup.
public class GameStageHelper {
	private static final Map<ServerPlayer, Set<String>> STAGES = new HashMap<>();

	/**
	 * Stages live only in this static map.
	 */
	public static boolean hasStage(ServerPlayer player, String stage) {
		return STAGES.getOrDefault(player, Set.of()).contains(stage);
	}

	public static void addStage(ServerPlayer player, String stage) {
		STAGES.computeIfAbsent(player, key -> new HashSet<>()).add(stage);
	}
}
