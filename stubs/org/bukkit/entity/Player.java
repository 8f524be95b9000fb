// Stand-in for the Bukkit server API's Player: state and messages sent.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;

public class Player {

	public final List<String> received = new ArrayList<String>();
	public Player killer;
	public ItemStack itemInHand;
	public EntityDamageEvent lastDamageCause;
	private final String name;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public Player getKiller() {
		return killer;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public EntityDamageEvent getLastDamageCause() {
		return lastDamageCause;
	}

	/**
	 * Stores the text for Host to print, instead of sending it to a client.
	 */
	public void sendRawMessage(String message) {
		received.add(message);
	}
}
