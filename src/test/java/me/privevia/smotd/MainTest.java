/*
 * Drives the SMOTD plugin end to end through the Bukkit stubs. Each test loads the plugin into a
 * fresh temporary plugins folder, then sends commands, pings and join events and checks the MOTD
 * text or the messages a sender collected. Calling Bukkit.load a second time acts as a server
 * restart: it builds a new plugin, which reads config.yml back from disk.
 */
package me.privevia.smotd;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * The console is op and Alex is not; the stub sender answers every permission check with that
	 * flag.
	 */
	CommandSender console = new CommandSender("CONSOLE", true), alex = new CommandSender("Alex", false);

	@Test
	public void firstStartWritesConfigAndPingShowsBothLines() throws Exception {
		Bukkit.load(folder.getRoot());
		assertTrue(Files.readString(new File(folder.getRoot(), "SMOTD/config.yml").toPath()).contains("NoPerm"));
		assertEquals("§6Willkommen auf dem Server!§r\n§aViel Spaß beim Spielen!", Bukkit.ping());
	}

	@Test
	public void setCommandsChangePingAndJoinAndSurviveRestart() throws Exception {
		Bukkit.load(folder.getRoot());
		Bukkit.dispatch(console, "/setmotd1 &aHallo Welt");
		Bukkit.dispatch(console, "/setmotd2 &bZwei");
		Bukkit.dispatch(console, "/setimotd &cHi");
		Bukkit.load(folder.getRoot());
		// This only passes after the second load if the set commands wrote config.yml, and each
		// text that was set keeps a trailing space.
		assertEquals("§aHallo Welt §r\n§bZwei ", Bukkit.ping());
		Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(alex));
		Bukkit.dispatch(alex, "/motd");
		// One line comes from the join event and one from /motd.
		assertEquals(List.of("§cHi ", "§cHi "), alex.messages);
	}

	@Test
	public void reloadTakesUpEditedConfig() throws Exception {
		Bukkit.load(folder.getRoot());
		Files.writeString(new File(folder.getRoot(), "SMOTD/config.yml").toPath(), "Linie1: Neu\nLinie2: '&bZwei'\n");
		Bukkit.dispatch(console, "/smotdreload");
		assertEquals("Neu§r\n§bZwei", Bukkit.ping());
	}

	@Test
	public void helpMissingTextAndNoPerm() throws Exception {
		Bukkit.load(folder.getRoot());
		Bukkit.dispatch(console, "/smotd");
		Bukkit.dispatch(console, "/setmotd1");
		Bukkit.dispatch(alex, "/setmotd1 x");
		// Index 7 ties this test to how many messages the two console commands send before this
		// reply.
		assertTrue(console.messages.get(7).endsWith("Bitte füge eine Nachricht ein!"));
		assertEquals(List.of("§8[§6SMOTD§8] §cDazu hast du keine Rechte!"), alex.messages);
	}
}
