/* Stand-in for the Bukkit server API: a configuration saved to a file as YAML. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {

	public FileConfiguration(Map<String,Object> map){
		super(map);
	}

	// Options live on the configuration here; no defaults are copied.
	public FileConfiguration options(){
		return this;
	}

	public boolean copyDefaults(){
		return false;
	}

	/**
	 * Unlike Bukkit, missing parent folders are not created here.
	 */
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.write(file.toPath(), new Yaml(options).dump(map).getBytes(StandardCharsets.UTF_8));
	}
}
