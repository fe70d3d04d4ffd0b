/*
 * Stand-in for the Bukkit server API and a Minecraft server: main enables the plugin plugin.yml names, with the
 * players its arguments give (name:permission,...) online, and runs each input line "<console|player> <command>".
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

	private static final Map<String,Player> players = new TreeMap<String,Player>(String.CASE_INSENSITIVE_ORDER);
	private static final CommandSender console = new CommandSender(){
		public String getName(){
			return "CONSOLE";
		}

		public void sendMessage(String message){
			System.out.println("[CONSOLE] "+message);
		}

		public boolean hasPermission(String permission){
			return true;
		}
	};
	private static JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		players.clear();
		for(String arg : args){
			List<String> parts = Arrays.asList(arg.split("[:,]"));
			players.put(parts.get(0), new Player(parts.get(0), parts.subList(1, parts.size())));
		}
		plugin = (JavaPlugin) Class.forName(new PluginDescriptionFile().getMain()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line!=null; line = in.readLine()){
			String[] words = line.trim().split(" +", 2);
			CommandSender sender = words[0].equalsIgnoreCase("console") ? console : getPlayer(words[0]);
			if(sender==null || words.length<2){
				System.out.println("Type: <console|online player> <command> [args]");
			}else{
				dispatchCommand(sender, words[1]);
			}
		}
	}

	public static Player getPlayer(String name){
		return players.get(name);
	}

	public static CommandSender getConsoleSender(){
		return console;
	}

	/**
	 * An unknown command is only printed and reported as run here; Bukkit would hand it to the
	 * server's own commands, such as kick.
	 */
	public static boolean dispatchCommand(CommandSender sender, String commandLine){
		String[] words = commandLine.trim().split(" +");
		Command command = plugin.getCommand(words[0]);
		if(command==null){
			System.out.println("[server] "+sender.getName()+" ran: /"+commandLine);
			return true;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
