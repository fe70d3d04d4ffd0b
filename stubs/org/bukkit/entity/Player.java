/* Stand-in for the Bukkit server API: an online player, whose UUID comes from the name. */
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final List<String> permissions;

	public Player(String name, List<String> permissions){
		this.name = name;
		this.permissions = permissions;
	}

	public String getName(){
		return name;
	}

	public void sendMessage(String message){
		System.out.println("["+name+"] "+message);
	}

	/**
	 * Only listed nodes count here; Bukkit also applies plugin.yml defaults and op status.
	 */
	public boolean hasPermission(String permission){
		return permissions.contains(permission);
	}

	public UUID getUniqueId(){
		return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}
}
