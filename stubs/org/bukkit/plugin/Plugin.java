// Stand-in for the Bukkit server API's Plugin.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {

	FileConfiguration getConfig();

	void saveDefaultConfig();

	void onEnable();

	void onDisable();
}
