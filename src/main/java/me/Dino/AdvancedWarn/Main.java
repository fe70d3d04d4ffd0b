/*
 * Plugin entry point: on enable it makes sure the userdata folder for per-player warning files
 * exists, writes the default config if none is present, and routes the warn command to the shared
 * executor.
 */
package me.Dino.AdvancedWarn;

import java.io.File;

import me.Dino.AdvancedWarn.commands.Warn;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {


	public final Methods m = new Methods(this);
	public final Warn warn = new Warn(this);

	public void onEnable(){

		File userFiles = new File(getDataFolder()+File.separator+"userdata");
		if(!userFiles.exists()){
			userFiles.mkdirs();
			getLogger().info("Userdata directory created for AdvancedWarn Version: "+getDescription().getVersion()+" made by: ExampleAuthor");
		}
		getConfig().options().copyDefaults();
		saveDefaultConfig();
		getCommand("warn").setExecutor(warn);

	}

}
