// Stands in for Bukkit's CommandSender: whoever types a command. Unless it says otherwise, it is the console: an op that holds no node itself.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	default boolean hasPermission(String node) {
		return false;
	}

	default boolean isOp() {
		return true;
	}
}
