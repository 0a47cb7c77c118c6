// Stands in for Bukkit's YamlConfiguration: a configuration read from a YAML file by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists())
			try {
				Map<String, Object> values = new Yaml().load(Files.readString(file.toPath()));
				if (values != null)
					config.root.putAll(values);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		return config;
	}
}
