/* Stand-in for the Bukkit server API: the plugin.yml on the classpath. */
package org.bukkit.plugin;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

public class PluginDescriptionFile {

	/**
	 * Each instance rereads plugin.yml from the classpath; Bukkit's constructor takes a stream
	 * instead.
	 */
	private final YamlConfiguration yaml = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));

	public String getName(){
		return yaml.getString("name");
	}

	public String getVersion(){
		return yaml.getString("version");
	}

	public String getMain(){
		return yaml.getString("main");
	}

	public boolean hasCommand(String name){
		ConfigurationSection commands = yaml.getConfigurationSection("commands");
		return commands!=null && commands.getKeys(false).contains(name);
	}
}
