/*
 * Stores warnings in one YAML file per player, named by UUID under userdata, holding a "warnings"
 * count plus one numbered section per warning with date, sender and reason. Each helper reloads
 * the file from disk instead of caching it, so callers see only what was last saved. After a
 * warning is saved, the count is matched against numeric top-level keys of the plugin config, and
 * the commands listed there run as console.
 */
package me.Dino.AdvancedWarn;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Methods {

	Main main;
	
	public Methods(Main instance){
		this.main = instance;
	}
	
	public void warnPlayer(CommandSender sender,Player p,String reason){
		File file = getPlayerFile(p);
		FileConfiguration fConf = getPlayerConfig(p);
		
		DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		Date date = new Date();
		String dateS = dateFormat.format(date);
		
		// getAmount reads the saved file, which this method has not written yet, so all three
		// calls return the same old count; with 2 saved warnings the new section is "3" and the
		// count becomes 3.
		fConf.createSection(getAmount(p)+1+"");
		ConfigurationSection sec = fConf.getConfigurationSection(getAmount(p)+1+"");
		fConf.set("warnings", getAmount(p)+1);
		sec.set("date", dateS);
		sec.set("sender", sender.getName());
		sec.set("reason", reason);
		try {
			fConf.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		p.sendMessage("§4You were warned for '§c"+reason+"§4' by: §c"+sender.getName());
		sender.sendMessage("§4You warned §c"+p.getName()+"§4 for: §c"+reason+"§4.");
		// Runs after the save because shallPunish and punish reload the file and must see the new
		// count.
		if(shallPunish(p)){
			punish(p);
		}
	}
	
	public boolean shallPunish(Player p){
		if(!main.getConfig().getBoolean("punish"))return false;
		int warnings = getAmount(p);
		// Every top-level key other than punish and totalwarnings is parsed as a warning count, so
		// it must be a whole number; a count of 3 matches the key "3".
		for(String section : main.getConfig().getKeys(false)){
			if(section.equalsIgnoreCase("totalwarnings"))continue;
			if(section.equalsIgnoreCase("punish"))continue;
			if(warnings==Integer.parseInt(section))return true;
		}
		return false;
	}
	
	public List<String> getPunishments(int warnings){
		List<String> cmds = new ArrayList<String>();
		// If several keys equal the count, the last one read wins; with no match the list stays
		// empty and punish runs nothing.
		for(String s : main.getConfig().getKeys(false)){
			if(s.equalsIgnoreCase("totalwarnings"))continue;
			if(s.equalsIgnoreCase("punish"))continue;
			if(warnings==Integer.parseInt(s)){
				ConfigurationSection sec = main.getConfig().getConfigurationSection(s);
				cmds = sec.getStringList("commands");
			}
		}
		return cmds;
	}
	
	public void punish(Player p){
		List<String> cmds = getPunishments(getAmount(p));
		for(String cmd : cmds){
			// Each command runs as console after "<player>" is replaced with the name and "&" with
			// the section sign used for colour codes.
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmd.replaceAll("<player>", p.getName()).replaceAll("&", "§"));
		}
	}
	
	public int getAmount(Player p){
		FileConfiguration pConf = getPlayerConfig(p);
		return pConf.getInt("warnings");
	}
	
	public String getWarnings(Player p){
		StringBuilder sb = new StringBuilder();
		FileConfiguration pConf = getPlayerConfig(p);
		// Any top-level key except the count is read as a warning section; a new file holds only
		// the count, so the fallback message is returned.
		for(String s : pConf.getKeys(false)){
			if(s.equalsIgnoreCase("warnings"))continue;
			ConfigurationSection warning = pConf.getConfigurationSection(s);
			String date = warning.getString("date");
			String reason = warning.getString("reason");
			String sender = warning.getString("sender");
			sb.append("§c"+p.getName()+" §4was warned §c"+date+" §4for reason: §c"+reason+" §4by: §c"+sender+"§4.\n");
		}
		if(sb.length()==0)return "§4No warnings yet.";
		return sb.toString();
	}
	
	public FileConfiguration getPlayerConfig(Player p){
		String uuid = p.getUniqueId().toString();
		File file = new File(main.getDataFolder()+File.separator+"userdata",uuid+".yml");
		// A missing file is created with the count set to 0 and saved; null comes back only when
		// the file cannot be created.
		if(!file.exists()){
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				main.getLogger().warning("Could not create userdata file for player: "+p.getName());
				return null;
			}
			FileConfiguration config = YamlConfiguration.loadConfiguration(file);
			config.set("warnings", 0);
			saveFile(file, config);
			return config;
		}
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		return config;
	}
	
	public File getPlayerFile(Player p){
		String uuid = p.getUniqueId().toString();
		File file = new File(main.getDataFolder()+File.separator+"userdata",uuid+".yml");
		// Creates an empty file when missing, without writing the count; getInt still reads a
		// missing count as 0.
		if(!file.exists()){
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				main.getLogger().warning("Could not create userdata file for player: "+p.getName());
				return null;
			}
		}
		return file;
	}
	
	public void savePlayer(Player p){
		FileConfiguration pConf = getPlayerConfig(p);
		File pFile = getPlayerFile(p);
		saveFile(pFile, pConf);
	}
	
	public void saveFile(File file,FileConfiguration fConf){
		try {
			fConf.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
