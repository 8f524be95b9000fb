// Stand-in for the Bukkit server API's Server: its console, managers and online players.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

/**
 * Bukkit's Server is an interface; this is a plain class that Host constructs.
 */
public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final List<Player> onlinePlayers = new ArrayList<Player>();

	public ConsoleCommandSender getConsoleSender() {
		return new ConsoleCommandSender();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public List<Player> getOnlinePlayers() {
		return onlinePlayers;
	}
}
