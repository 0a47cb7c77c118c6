// Stands in for Bukkit's ChatColor: the colour and format codes that ClanTag uses.
package org.bukkit;

public enum ChatColor {
	BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE, MAGIC, BOLD, ITALIC;

	@Override
	public String toString() {
		return "§" + "0123456789abcdefklo".charAt(ordinal());
	}
}
