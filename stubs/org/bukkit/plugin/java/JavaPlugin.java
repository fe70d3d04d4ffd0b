/* Stand-in for the Bukkit server API: a plugin's base class, with its data folder plugins/<name>, config.yml and commands. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {

	private final PluginDescriptionFile description = new PluginDescriptionFile();
	private final Map<String,Command> commands = new HashMap<String,Command>();
	private FileConfiguration config;

	public void onEnable(){
	}

	public PluginDescriptionFile getDescription(){
		return description;
	}

	public File getDataFolder(){
		return new File("plugins", description.getName());
	}

	public Logger getLogger(){
		return Logger.getLogger(description.getName());
	}

	public FileConfiguration getConfig(){
		if(config==null){
			// First use here also writes the default config.yml to disk; Bukkit's getConfig only
			// reads it and keeps the bundled file as defaults.
			saveDefaultConfig();
			config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		}
		return config;
	}

	public void saveDefaultConfig(){
		File file = new File(getDataFolder(), "config.yml");
		if(file.exists())return;
		try(InputStream in = getClass().getResourceAsStream("/config.yml")){
			Files.copy(in, file.toPath());
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public Command getCommand(String name){
		return description.hasCommand(name) ? commands.computeIfAbsent(name, key -> new Command()) : null;
	}
}
