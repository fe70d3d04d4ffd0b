/*
 * Handles /warn: a base permission gates all use, then the first argument picks warn, show or
 * clear, each with its own permission and argument count, and anything else gets the help text.
 * Target names resolve only to online players. Recording and listing go through Methods, while
 * clear deletes the player's file directly.
 */
package me.Dino.AdvancedWarn.commands;

import java.io.File;

import me.Dino.AdvancedWarn.Lang;
import me.Dino.AdvancedWarn.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Warn implements CommandExecutor {

	Main main;

	public Warn(Main instance){
		this.main = instance;
	}

	public boolean onCommand(CommandSender sender,Command cmd,String label, String[] args) {
		if(sender.hasPermission("AdvancedWarn.cmd.warn")){
			if(args.length>=1){
				switch(args[0].toLowerCase()){
				case "warn":
					if(sender.hasPermission("AdvancedWarn.warn")){
						if(args.length>=3){
							if(Bukkit.getPlayer(args[1])==null){
								sender.sendMessage("§4That player is not online.");
								return true;
							}
							StringBuilder msg = new StringBuilder();
							// Words from the third argument onward are joined with a space after
							// each, so the stored reason ends in a trailing space; "/warn warn
							// Steve spam chat" gives "spam chat ".
							for(int i = 2;i<args.length;i++){
								msg.append(args[i]+" ");
							}
							main.m.warnPlayer(sender, Bukkit.getPlayer(args[1]), msg.toString());
							return true;
						}else{
							sender.sendMessage(Lang.helpWarn.toString());
							return true;
						}
					}else{
						sender.sendMessage("§4You don't have permission to warn players.");
						return true;
					}
				case "show":
					// With no name a player sees their own warnings, which needs a Player sender
					// and the show.own permission; with one name the show.others permission is
					// needed instead.
					if(args.length==1){
						if(!(sender instanceof Player)){
							sender.sendMessage("§4Only players can check their own warnings. To check someone else's §c/warn show <player>");
							return true;
						}
						Player p = (Player) sender;
						if(p.hasPermission("AdvancedWarn.show.own")){
							p.sendMessage(main.m.getWarnings(p));
							return true;
						}else{
							p.sendMessage("§4You can't view your own warnings.");
							return true;
						}
					}else if(args.length==2){
						if(sender.hasPermission("AdvancedWarn.show.others")){
							if(Bukkit.getPlayer(args[1])==null){
								sender.sendMessage("§4That player is not online.");
								return true;
							}
							sender.sendMessage(main.m.getWarnings(Bukkit.getPlayer(args[1])));
							return true;
						}else{
							sender.sendMessage("§4You don't have permission to view others warnings.");
							return true;
						}
					}else{
						sender.sendMessage(Lang.helpWarn.toString());
						return true;
					}
				case "clear":
					if(args.length==2){
						if(sender.hasPermission("AdvancedWarn.clear")){
							if(Bukkit.getPlayer(args[1])==null){
								sender.sendMessage("§4That player is not online.");
								return true;
							}
							File file = main.m.getPlayerFile(Bukkit.getPlayer(args[1]));
							// Deleting the file resets the record; the next read through
							// getPlayerConfig recreates it with a count of 0.
							file.delete();
							sender.sendMessage("§4Cleared §c"+args[1]+"§4's warnings.");
							return true;
						}else{
							sender.sendMessage("§4You can't clear warnings.");
							return true;
						}
					}else{
						sender.sendMessage(Lang.helpWarn.toString());
						return true;
					}
				// Unknown subcommands fall back to the help text, as do wrong argument counts in
				// the cases above.
				default:
					sender.sendMessage(Lang.helpWarn.toString());
					return true;
				}
			}else{
				sender.sendMessage(Lang.helpWarn.toString());
				return true;
			}
		}else{
			sender.sendMessage("§4You can't use that command.");
			return true;
		}
	}

}
