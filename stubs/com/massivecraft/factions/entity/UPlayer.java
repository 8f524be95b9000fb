// Stand-in for Factions' UPlayer: faction (null for none) and power.
package com.massivecraft.factions.entity;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class UPlayer {

	private static final Map<Player, UPlayer> records = new HashMap<Player, UPlayer>();

	public String factionName;
	public double power;
	public double powerMax;

	public static UPlayer get(Player player) {
		return records.computeIfAbsent(player, p -> new UPlayer());
	}

	public boolean hasFaction() {
		return factionName != null;
	}

	public String getFactionName() {
		return factionName;
	}

	public double getPower() {
		return power;
	}

	public double getPowerMax() {
		return powerMax;
	}
}
