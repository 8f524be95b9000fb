// Stand-in for the Bukkit server API's JavaPlugin: description and config of a plug-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	private FileConfiguration config;

	public Server getServer() {
		return Bukkit.getServer();
	}

	/**
	 * Parses plugin.yml anew on each call; Bukkit returns the description read when the plugin was
	 * loaded.
	 */
	public PluginDescriptionFile getDescription() {
		return new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			try (InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
				config = new FileConfiguration(defaults, getConfigFile());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveDefaultConfig() {
		File file = getConfigFile();
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			try (InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
				Files.copy(defaults, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	private File getConfigFile() {
		return new File("plugins/" + getDescription().getName(), "config.yml");
	}
}
