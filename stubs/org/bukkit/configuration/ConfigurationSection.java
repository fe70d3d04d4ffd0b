/* Stand-in for the Bukkit server API: a section of a YAML configuration, over the map SnakeYAML reads and writes. */
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

	protected final Map<String,Object> map;

	public ConfigurationSection(Map<String,Object> map){
		this.map = map;
	}

	/**
	 * The deep flag is ignored, so nested paths are never listed, unlike Bukkit.
	 */
	public Set<String> getKeys(boolean deep){
		return map.keySet();
	}

	/**
	 * Paths are plain keys here; Bukkit treats dotted paths as nested sections.
	 */
	public void set(String path, Object value){
		map.put(path, value);
	}

	public ConfigurationSection createSection(String path){
		Map<String,Object> section = new LinkedHashMap<String,Object>();
		map.put(path, section);
		return new ConfigurationSection(section);
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path){
		Object value = map.get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String,Object>) value) : null;
	}

	public String getString(String path){
		Object value = map.get(path);
		return value==null ? null : value.toString();
	}

	public int getInt(String path){
		Object value = map.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(map.get(path));
	}

	@SuppressWarnings("unchecked")
	public List<String> getStringList(String path){
		Object value = map.get(path);
		return value instanceof List ? (List<String>) value : new ArrayList<String>();
	}
}
