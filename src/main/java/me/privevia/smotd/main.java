/*
 * Serves a two-line server-list MOTD and a player join message from config.yml, and lets commands
 * change them while the server runs. onEnable registers this class as its own event listener and
 * writes the default settings to disk. The ping and join handlers read Linie1, Linie2 and Join
 * from getConfig() on every event, so a value changed by a set command or a reload shows up at the
 * next ping or join without a restart. onCommand picks a branch by command name, checks that
 * branch's permission, joins the arguments into one text and saves it.
 */
package me.privevia.smotd;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {
	FileConfiguration config;
	File cfile;

	@Override
	public void onEnable() {
		// Register listener and prepare config
		Bukkit.getPluginManager().registerEvents(this, this);
		config = this.getConfig();
		// Copying defaults before saveConfig fills in any keys missing from the data folder's
		// config.yml with the plugin's default values, so the handlers find them on first start.
		config.options().copyDefaults(true);
		saveConfig();
		cfile = new File(getDataFolder(), "config.yml");

		// Starting
		System.out.println("[SMOTD] wurde erfolgreich aktiviert!");
		System.out.println("[SMOTD] Version 4.0! Bei ExampleDev!");
	}

	@EventHandler
	public void onServerListPing(ServerListPingEvent e) {
		// The "§r" resets formatting so colours from line one do not carry into line two, and "\n"
		// splits the text into the two rows of the server list. For example, "&aHello" is shown as
		// "§aHello".
		e.setMotd(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Linie1")) + "§r\n" + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Linie2")));
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Join")));
	}

	/**
	 * Every path returns true, including names that match no branch, so Bukkit never prints the
	 * command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Reload Config
		if (cmd.getName().equalsIgnoreCase("smotdreload")) {
			if (!sender.hasPermission("smotd.reload")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NoPerm")));
				return true;
			}
			reloadConfig();
			// reloadConfig replaces the object that getConfig returns, so the field is pointed at
			// the new one.
			config = getConfig();

			sender.sendMessage(ChatColor.GREEN+"§8[§6SMOTD§8] §2Neugeladen");
			return true;
			// Help

		} else if (cmd.getName().equalsIgnoreCase("smotd")) {
			if (!sender.hasPermission("smotd.help")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NoPerm")));
				return true;
			} else {
				sender.sendMessage("§b========== §dSuper-MOTD §b==========");
				sender.sendMessage("§6/smotd §2 Zeigt die Hilfe!");
				sender.sendMessage("§6/setmotd1 §2 Setzt die erste Reihe im Server-MOTD!");
				sender.sendMessage("§6/setmotd2 §2 Setzt die zweite Reihe im Server-MOTD!");
				sender.sendMessage("§6/setimotd §2 Setzt das Join-MOTD!");
				sender.sendMessage("§6/motd §2 Zeigt das Join-MOTD!");
				sender.sendMessage("§6/smotdreload §2 Neuladen der config.yml!");
				return true;
			}
			// Set Motd Line 1
		} else if (cmd.getName().equalsIgnoreCase("setmotd1")) {
			if (!sender.hasPermission("smotd.set.1")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NoPerm")));
				return true;
			}
			if(args.length == 0) {
				sender.sendMessage(ChatColor.RED+"§8[§6SMOTD§8] §cBitte füge eine Nachricht ein!");
				return true;
			}
			
			// Each argument is added with a trailing space, so ["&aHi", "all"] becomes "&aHi all
			// ". The & codes are stored as typed and only turned into colours when the text is
			// read back.
			StringBuilder str = new StringBuilder();

			for (int i = 0; i < args.length; i++) {
				str.append(args[i] + " ");
			}
			String motd = str.toString();
			this.getConfig().set("Linie1", motd);
			saveConfig();
			// The echo uses the untranslated text, so & codes appear literally here.
			sender.sendMessage(ChatColor.DARK_GREEN+"§8[§6SMOTD§8] §2Neues Server-MOTD: "+motd);
			return true;
			// Set Motd Line 2
		} else if (cmd.getName().equalsIgnoreCase("setmotd2")) {
			if (!sender.hasPermission("smotd.set.2")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NoPerm")));
				return true;
			}
			if(args.length == 0) {
				sender.sendMessage(ChatColor.RED+"§8[§6SMOTD§8] §cBitte füge eine Nachricht ein!");
				return true;
			}
			
			StringBuilder str = new StringBuilder();

			for (int i = 0; i < args.length; i++) {
				str.append(args[i] + " ");
			}
			String motd = str.toString();
			this.getConfig().set("Linie2", motd);
			saveConfig();
			sender.sendMessage(ChatColor.DARK_GREEN+"§8[§6SMOTD§8] §2Neues Server-MOTD: "+motd);
			return true;
			// Player MOTD
		} else if (cmd.getName().equalsIgnoreCase("motd")) {

			// This branch has no permission check, so any sender can view the join message.
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Join")));
			return true;

			// Set Player MOTD
		} else if (cmd.getName().equalsIgnoreCase("setimotd")) {
			if (!sender.hasPermission("smotd.set.ingame")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NoPerm")));
				return true;
			}
			if(args.length == 0) {
				sender.sendMessage(ChatColor.RED+"§8[§6SMOTD§8] §cBitte füge eine Nachricht ein!");
				return true;
			}
			
			StringBuilder str = new StringBuilder();
			for (int i = 0; i < args.length; i++) {
				str.append(args[i] + " ");
			}

			String motd = str.toString();
			// Unlike the two line-setting branches, the confirmation is sent before the config is
			// saved.
			this.getConfig().set("Join", motd);
			sender.sendMessage(ChatColor.GREEN+"§8[§6SMOTD§8] §2Neues MOTD: "+motd);
			saveConfig();
			return true;
		}
		return true;
	}
}
