package me.Dino.AdvancedWarn;

/**
 * Each constant holds its chat text, and toString returns it, so a constant can be passed straight
 * to sendMessage.
 */
public enum Lang {
	
	/*
	 * This enum class stores all the messages used.
	 * You may translate or edit any strings here.
	 */

	helpWarn("§8------------------§cAdvancedWarn§8------------------\n§f/warn warn <player> <reason> - §7Warns a player with specified reason.\n§7If the player reaches the configured amount of warnings until punishment,\n§7console will execute the configured commands.\n\n§f/warn show <player> - §7Shows a player's warnings.\n\n§f/warn clear <player> - §7Clears a player's warnings.\n§8------------------§cAdvancedWarn§8------------------");

	
	private String name;
	
	Lang(String name){
		this.name=name;
	}
   
	/**
	 * Returns the raw text with its § colour codes, not the constant's name.
	 */
	@Override
	public String toString(){
		return this.name;
	}
}
