// Stand-in for Bukkit's PlayerJoinEvent.
package org.bukkit.event.player;

import org.bukkit.command.CommandSender;

public class PlayerJoinEvent {
	private final CommandSender player;

	/**
	 * Bukkit's constructor also takes a join message.
	 */
	public PlayerJoinEvent(CommandSender player) {
		this.player = player;
	}

	public CommandSender getPlayer() {
		return player;
	}
}
