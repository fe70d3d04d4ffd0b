/* Stand-in for the Bukkit server API: YAML read by SnakeYAML, every key as a string ("3:" as "3"). */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	private YamlConfiguration(Map<String,Object> map){
		super(map);
	}

	public static YamlConfiguration loadConfiguration(File file){
		try(Reader reader = Files.newBufferedReader(file.toPath())){
			return loadConfiguration(reader);
		}catch(IOException e){
			// A missing or unreadable file throws here; Bukkit instead logs the problem and
			// returns an empty configuration.
			throw new UncheckedIOException(e);
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader){
		Object data = new Yaml().load(reader);
		return new YamlConfiguration(data instanceof Map ? withStringKeys((Map<?,?>) data) : new LinkedHashMap<String,Object>());
	}

	private static Map<String,Object> withStringKeys(Map<?,?> data){
		Map<String,Object> map = new LinkedHashMap<String,Object>();
		for(Map.Entry<?,?> entry : data.entrySet()){
			Object value = entry.getValue();
			map.put(String.valueOf(entry.getKey()), value instanceof Map ? withStringKeys((Map<?,?>) value) : value);
		}
		return map;
	}
}
