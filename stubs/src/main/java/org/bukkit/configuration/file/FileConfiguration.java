// Bukkit API stand-in: YAML (SnakeYAML) over nested maps, by dotted paths; a missing key is read from the defaults.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit has no such constructor; a YamlConfiguration is loaded from a file or reader instead.
 */
@SuppressWarnings("unchecked")
public class FileConfiguration {
	private final Map<String, Object> root;
	private final FileConfiguration defaults;
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	/** Reads and closes in, if any. */
	public FileConfiguration(InputStream in, FileConfiguration defaults) throws IOException {
		Map<String, Object> map = null;
		if (in != null) try (InputStream i = in) {
			map = new Yaml().load(i);
		}
		this.root = map == null ? new LinkedHashMap<>() : map;
		this.defaults = defaults;
	}

	public FileConfigurationOptions options() { return options; }

	/**
	 * A section comes back as a Map here, where Bukkit returns a ConfigurationSection.
	 */
	public Object get(String path) {
		Object o = root;
		for (String key : path.split("\\.")) o = o instanceof Map ? ((Map<?, ?>) o).get(key) : null;
		return o == null && defaults != null ? defaults.get(path) : o;
	}

	public String getString(String path) { return get(path) == null ? null : get(path).toString(); }
	public int getInt(String path) { return (int) getDouble(path); }
	public double getDouble(String path) { return get(path) instanceof Number ? ((Number) get(path)).doubleValue() : 0; }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

	/** A null value removes the key. */
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> map = root;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(map.get(keys[i]) instanceof Map)) map.put(keys[i], new LinkedHashMap<>());
			map = (Map<String, Object>) map.get(keys[i]);
		}
		if (value == null) map.remove(keys[keys.length - 1]);
		else map.put(keys[keys.length - 1], value);
	}

	/** Writes the values, and the defaults under them once options().copyDefaults(true). */
	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer w = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
			new Yaml(o).dump(options.copyDefaults && defaults != null ? merge(defaults.root, root) : root, w);
		}
	}

	private static Map<String, Object> merge(Map<String, Object> under, Map<String, Object> over) {
		Map<String, Object> map = new LinkedHashMap<>(under);
		over.forEach((k, v) -> map.put(k, v instanceof Map && under.get(k) instanceof Map
				? merge((Map<String, Object>) under.get(k), (Map<String, Object>) v) : v));
		return map;
	}
}
