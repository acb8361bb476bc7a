// Stand-in for Bukkit and its server: loads the plugin by its plugin.yml, then runs the lines typed on standard input.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static PluginManager pluginManager;
	private static JavaPlugin plugin;
	private static Map<String, Object> commands;

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	@SuppressWarnings("unchecked")
	public static void load(File pluginsFolder) throws Exception {
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Object>) description.get("commands");
		pluginManager = new PluginManager();
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public static void dispatch(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split(" ");
		// Only the exact command name from plugin.yml reaches onCommand, not its aliases, and the
		// return value is dropped, whereas Bukkit sends the usage text when onCommand returns
		// false.
		if (commands.containsKey(words[0]))
			plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static String ping() throws Exception {
		ServerListPingEvent event = new ServerListPingEvent();
		pluginManager.callEvent(event);
		return event.getMotd();
	}

	public static void main(String[] args) throws Exception {
		load(new File("plugins"));
		CommandSender console = new CommandSender("CONSOLE", true);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			if (line.equals("ping")) System.out.println(ping());
			else if (line.startsWith("join ")) pluginManager.callEvent(new PlayerJoinEvent(new CommandSender(line.substring(5), false)));
			else dispatch(console, line);
		}
	}
}
