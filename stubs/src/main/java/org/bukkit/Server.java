// Stands in for the Minecraft server and TagAPI: loads the plug-in that plugin.yml names, drives it from standard input.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.kitteh.tag.PlayerReceiveNameTagEvent;
import org.yaml.snakeyaml.Yaml;

public class Server {

	// args[0], if given, holds the data folders in place of plugins/
	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		Map<String, Player> players = new HashMap<>();
		Bukkit.pluginManager = new PluginManager();
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.setDataFolder(new File(args.length > 0 ? args[0] : "plugins", (String) description.get("name")));
		plugin.onEnable();
		// This console counts as op yet fails every permission check, and stub players fail checks
		// for nodes they were not given even when op; in Bukkit, ops and the console pass checks
		// for unregistered nodes.
		CommandSender console = message -> System.out.println("[console] " + message);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split(" +");
			if (words.length < 2)
				continue;
			Player first = players.computeIfAbsent(words[words[0].matches("op|perm|see") ? 1 : 0], Player::new);
			if (words[0].equals("op"))
				first.setOp(true);
			else if (words[0].equals("perm") && words.length > 2)
				first.addPermission(words[2]);
			else if (words[0].equals("see") && words.length > 2) {
				PlayerReceiveNameTagEvent event = new PlayerReceiveNameTagEvent(first, players.computeIfAbsent(words[2], Player::new));
				Bukkit.getPluginManager().callEvent(event);
				System.out.println(first.getName() + " sees " + event.getTag());
			} else if (words[1].startsWith("/") && commands.containsKey(words[1].substring(1)))
				plugin.onCommand(words[0].equals("console") ? console : first, new Command(words[1].substring(1)), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			else
				first.sendMessage("Unknown command.");
		}
		plugin.onDisable();
	}
}
