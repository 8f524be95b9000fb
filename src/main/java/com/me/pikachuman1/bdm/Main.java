/*
 * Replaces the default player death broadcast with a hover message built from a list of detail
 * lines. On enable it registers itself as the event listener and looks up Vault's economy,
 * permission and chat services, disabling itself when no economy is found. Each death fills the
 * list with the killer's held item or a config message for the damage cause, then faction data
 * when Factions is loaded, then the balance when Vault is loaded. The list becomes the hover text
 * of a plain "has died" line sent to every online player.
 */
package com.me.pikachuman1.bdm;

import com.massivecraft.factions.entity.UPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import me.spoony.JSONChatLib.JSONChatHoverEventType;
import me.spoony.chatlib.ChatPart;
import me.spoony.chatlib.MessageSender;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	public static final Logger log = Logger.getLogger("Minecraft");
	/**
	 * Set once by setupEconomy during onEnable and read by onPlayerDeath for the victim's balance.
	 */
	public static Economy econ = null;
	public static Permission perms = null;
	public static Chat chat = null;

	/**
	 * Rounds half up to the given number of decimal places, e.g. round(3.14159, 2): factor 100,
	 * 314.159 rounds to 314, and 314 / 100 gives 3.14.
	 */
	public static double round(double value, int places) {
		if (places < 0) {
			throw new IllegalArgumentException();
		}

		// Negative places are rejected above; with zero places the factor is 1 and the value is
		// rounded to a whole number.
		long factor = (long) Math.pow(10, places);
		value = value * factor;
		long tmp = Math.round(value);
		return (double) tmp / factor;
	}

	/**
	 * Returns false when the Vault plugin is absent or no economy provider is registered; onEnable
	 * disables the plugin on false.
	 */
	private boolean setupEconomy() {
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
	            return false;
	        }
	        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
	        if (rsp == null) {
	            return false;
	        }
	        econ = rsp.getProvider();
	        return econ != null;
	}
	/**
	 * onEnable ignores this result, so chat stays null when no chat provider is registered; the
	 * same holds for perms in setupPermissions.
	 */
	private boolean setupChat() {
		RegisteredServiceProvider<Chat> rsp = getServer().getServicesManager().getRegistration(
				Chat.class);
		if (rsp == null) {
			return false;
		}
		chat = rsp.getProvider();
		return chat != null;
	}
	private boolean setupPermissions()
	{
		RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);
		if (rsp == null) {
			return false;
		}
		perms = rsp.getProvider();
		return perms != null;
	}

	Plugin pl = this;

	/**
	 * Read when the plugin object is constructed; onPlayerDeath reads every death message template
	 * from this configuration.
	 */
	FileConfiguration config = pl.getConfig();

	@Override
	public void onEnable() {
		getServer().getConsoleSender().sendMessage("BDM Enabled");
		getServer().getPluginManager().registerEvents(this, this);
		// Listener registration happens before this check.
		if (!setupEconomy()) {
			log.severe(String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
			getServer().getPluginManager().disablePlugin(this);
		    return;
		}
		setupPermissions();
		setupChat();
		// Writes the bundled default config to the data folder only if no config file exists yet.
		pl.saveDefaultConfig();
	}
	@Override
	public void onDisable() {
		getServer().getConsoleSender().sendMessage("BDM Disabled");
	}

	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event) {

		// Collects the hover lines in display order; each branch below appends at most one line.
		List<String> dataArray = new ArrayList<String>();

		dataArray.add(event.getEntity().getDisplayName() + " has died.");

		// With a killer, the held item's material name is shown lowercased, e.g. DIAMOND_SWORD
		// becomes diamond_sword, and the damage cause is not consulted.
		if (event.getEntity().getKiller() != null) {
			dataArray.add(ChatColor.RED +event.getEntity().getKiller().getName()
					+ " has killed them using a "
					+ event.getEntity().getKiller().getItemInHand()
					.getType().toString().toLowerCase());
		} else if (event.getEntity().getLastDamageCause() != null) {

			StringBuilder friendlycauseb = new StringBuilder();

			Player p = event.getEntity();
			String victim = p.getName();

			DamageCause damage = p
					.getLastDamageCause().getCause();

			// Maps each damage cause to a config key; FIRE and FIRE_TICK share "fire", and CONTACT
			// uses "cactus". A cause not listed appends nothing, so the added line holds only the
			// dark red colour code.
			if (damage == DamageCause.DROWNING) {
				// Each key read here must hold a string in the config, because the value is cast
				// to String and then has every "<player>" replaced with the victim's name.
				String msg = (String) config.get("drowned");
				msg = msg.replace("<player>", victim);
				String death = msg;
				friendlycauseb.append(death);
			} else if (damage == DamageCause.ENTITY_ATTACK) {
				String msg = (String) config.get("mob");
				msg = msg.replace("<player>", victim);
				String death = msg;
				friendlycauseb.append(death);
			} else if (damage == DamageCause.ENTITY_EXPLOSION) {
				String msg = (String) config.get("mob-explosion");
				msg = msg.replace("<player>", victim);
				String death = msg;
				friendlycauseb.append(death);
			} else if (damage == DamageCause.FALL) {
				String msg = (String) config.get("fall");
				msg = msg.replace("<player>", victim);
				String death = msg;
				friendlycauseb.append(death);
			} else if (damage == DamageCause.FALLING_BLOCK) {
				String msg = (String) config.get("falling-block");
				msg = msg.replace("<player>", victim);
				String death = msg;
				friendlycauseb.append(death);
			} else if (damage == DamageCause.FIRE) {
				String msg = (String) config.get("fire");
				msg = msg.replace("<player>", victim);
				String death = msg;
				friendlycauseb.append(death);
			} else if (damage == DamageCause.LAVA) {
				String msg = (String) config.get("lava");
				msg = msg.replace("<player>", victim);
				String death = msg;
				friendlycauseb.append(death);
			} else if (damage == DamageCause.LIGHTNING) {
				String msg = (String) config.get("lightning");
				msg = msg.replace("<player>", victim);
				String death = msg;
				friendlycauseb.append(death);
			} else if (damage == null) {
				String msg = (String) config.get("unknown");
				msg = msg.replace("<player>", victim);
				String death = msg;
				friendlycauseb.append(death);
			} else if (damage == DamageCause.FIRE_TICK) {
				String msg = (String) config.get("fire");
				msg = msg.replace("<player>", victim);
				String death = msg;
				friendlycauseb.append(death);
			} else if (damage == DamageCause.MAGIC) {
				String msg = (String) config.get("magic");
				msg = msg.replace("<player>", victim);
				String death = msg;
				friendlycauseb.append(death);
			} else if (damage == DamageCause.POISON) {
				String msg = (String) config.get("poison");
				msg = msg.replace("<player>", victim);
				String death = msg;
				friendlycauseb.append(death);
			} else if (damage == DamageCause.PROJECTILE) {
				String msg = (String) config.get("projectile");
				msg = msg.replace("<player>", victim);
				String death = msg;
				friendlycauseb.append(death);
			} else if (damage == DamageCause.STARVATION) {
				String msg = (String) config.get("starved");
				msg = msg.replace("<player>", victim);
				String death = msg;
				friendlycauseb.append(death);
			} else if (damage == DamageCause.SUFFOCATION) {
				String msg = (String) config.get("suffocated");
				msg = msg.replace("<player>", victim);
				String death = msg;
				friendlycauseb.append(death);
			} else if (damage == DamageCause.SUICIDE) {
				String msg = (String) config.get("suicide");
				msg = msg.replace("<player>", victim);
				String death = msg;
				friendlycauseb.append(death);
			} else if (damage == DamageCause.VOID) {
				String msg = (String) config.get("void");
				msg = msg.replace("<player>", victim);
				String death = msg;
				friendlycauseb.append(death);
			} else if (damage == DamageCause.WITHER) {
				String msg = (String) config.get("wither");
				msg = msg.replace("<player>", victim);
				String death = msg;
				friendlycauseb.append(death);
			} else if (damage == DamageCause.CONTACT) {
				String msg = (String) config.get("cactus");
				msg = msg.replace("<player>", victim);
				String death = msg;
				friendlycauseb.append(death);
			} else if (damage == DamageCause.THORNS) {
				String msg = (String) config.get("thorns");
				msg = msg.replace("<player>", victim);
				String death = msg;
				friendlycauseb.append(death);
			}
			String deathcausemsg = ChatColor.DARK_RED + friendlycauseb.toString();
			dataArray.add(deathcausemsg);
		}

		// Checked on every death, so faction lines appear only while the Factions plugin is
		// loaded.
		if (Bukkit.getServer().getPluginManager().getPlugin("Factions") != null)
		{
			UPlayer udead = UPlayer.get(event.getEntity());
			if (udead.hasFaction())
			{
				dataArray.add(ChatColor.YELLOW + event.getEntity().getName() + " is in the faction '" + ChatColor.GRAY + udead.getFactionName() + ChatColor.YELLOW + "'");
			} else
			{
				dataArray.add(ChatColor.YELLOW + event.getEntity().getName() + " is in " + ChatColor.DARK_GREEN + "Wilderness");
			}
			// Only the current power is rounded to two places; the maximum is printed as returned.
			double power = round(udead.getPower(), 2);
			dataArray.add(ChatColor.AQUA + event.getEntity().getName() + " now has " + ChatColor.YELLOW + power + "/" + udead.getPowerMax() + ChatColor.AQUA + " faction power.");
		}


		// When this check passes, econ was set in onEnable, because the plugin disables itself
		// when no economy provider is found.
		if (Bukkit.getServer().getPluginManager().getPlugin("Vault") != null)
		{
			Player player = event.getEntity();
			dataArray.add(ChatColor.DARK_AQUA + player.getName() + " has " + ChatColor.GREEN + "$" + round(econ.getBalance(player.getName()), 2));
		}


		StringBuilder builder = new StringBuilder();

		// The heading comes first and each collected line follows on its own line, joined with the
		// platform line separator.
		builder.append(ChatColor.GOLD + "Death information:");

		for (String value : dataArray) {
			builder.append(System.getProperty("line.separator") + value);
		}

	    String data = builder.toString();

		// The collected details are shown as hover text on the death message
		ChatPart message = new ChatPart(ChatColor.YELLOW + event.getEntity().getName() + " has died.").setHoverEvent(
		JSONChatHoverEventType.SHOW_TEXT, data);

		// A null death message suppresses the server's own broadcast, so the hover message below
		// is the only death announcement.
		event.setDeathMessage(null);

	// Sent individually to each player online when the event fires, so players who join later
	// never see it.
	for (Player player : Bukkit.getServer().getOnlinePlayers()) {
		MessageSender.sendMessage(player, message);

		}
	}
}
