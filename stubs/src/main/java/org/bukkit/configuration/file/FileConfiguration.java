// Stand-in for Bukkit's FileConfiguration: top-level keys only.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class FileConfiguration {
	public final Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();

	public String getString(String path) {
		return Objects.toString(values.getOrDefault(path, defaults.get(path)), null);
	}

	public void set(String path, Object value) {
		// A null value is stored and hides the default; Bukkit removes the key instead.
		values.put(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copy) {
		if (copy) defaults.forEach(values::putIfAbsent);
	}
}
