// Stand-in for Bukkit's CommandSender: one plain class for a player or the console.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final boolean op;

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Ignores the node and answers with op; Bukkit checks each permission.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}
}
