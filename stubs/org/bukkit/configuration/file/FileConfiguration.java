// Stand-in for the Bukkit server API's FileConfiguration: YAML values over defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values;

	public FileConfiguration(InputStream defaults, File file) throws IOException {
		values = new Yaml().load(defaults);
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				values.putAll(new Yaml().<Map<String, Object>>load(in));
			}
		}
	}

	/**
	 * Reads top-level keys only, where Bukkit's get follows dotted paths into nested sections.
	 */
	public Object get(String path) {
		return values.get(path);
	}
}
