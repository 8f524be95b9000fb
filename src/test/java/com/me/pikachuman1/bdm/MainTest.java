/*
 * Runs Host.main end to end: run() feeds scripted join and die lines through System.in and returns
 * all printed output for the assertions. The plugin names passed decide whether Vault and Factions
 * are present, which changes the death messages; the last test calls Main.round directly.
 */
package com.me.pikachuman1.bdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import org.junit.Test;

import example.Host;

public class MainTest {

	/**
	 * Steve joins with balance 120.456, faction Red and power 7.456 of 10; Alex's line has only a
	 * balance, so Host gives Alex no faction data.
	 */
	private static final String JOIN = "join Steve 120.456 Red 7.456 10\njoin Alex 5\n";

	private static InputStream in(String input) {
		return new ByteArrayInputStream(input.getBytes());
	}

	private static String run(InputStream input, String... plugins) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(input);
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			Host.main(plugins);
		} finally {
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	@Test
	public void deathsSendEveryoneTheDetails() throws Exception {
		Path config = Paths.get("plugins/BDM/config.yml");
		Files.deleteIfExists(config);
		// Edits the config while the plugin runs.
		String printed = run(new SequenceInputStream(in(JOIN + "die Steve FALL\ndie Alex ENTITY_ATTACK Steve DIAMOND_SWORD\n"), new InputStream() {
			// Read only after the scripted lines run out, this appends to the saved config and
			// then reports end of input, so the edit falls between onEnable and disable.
			public int read() throws IOException {
				Files.write(config, "edited: yes\n".getBytes(), StandardOpenOption.APPEND);
				return -1;
			}
		}), "Vault", "Factions");
		// The 7.456 power and the 120.456 balance appear rounded to two places as 7.46 and
		// $120.46.
		String message = "{\"text\":\"§eSteve has died.\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":"
				+ "\"§6Death information:\\nSteve has died.\\n§4Steve fell from a high place\\n§eSteve is in the faction '§7Red§e'"
				+ "\\n§bSteve now has §e7.46/10.0§b faction power.\\n§3Steve has §a$120.46\"}}\n";
		assertTrue(printed.startsWith("BDM Enabled\nSteve <- " + message + "Alex <- " + message));
		assertTrue(printed.contains("Alex has died.\\n§cSteve has killed them using a diamond_sword\\n§eAlex is in §2Wilderness\\n"));
		assertTrue(printed.endsWith("}}\nBDM Disabled\n"));
		assertTrue(new String(Files.readAllBytes(config)).endsWith("thorns\nedited: yes\n"));
	}

	@Test
	public void withoutFactionsAndForACauseWithoutBranch() throws Exception {
		String printed = run(in(JOIN + "die Steve BLOCK_EXPLOSION\n"), "Vault");
		assertTrue(printed.contains("Steve has died.\\n§4\\n§3Steve has §a$120.46\"}}"));
		assertFalse(printed.contains("faction"));
	}

	@Test
	public void withoutVaultThePluginDisablesItself() throws Exception {
		// 'BDM Disabled' comes before the death, so no listener handles it and Host prints the
		// plain 'Steve died'; the closing disablePlugin prints nothing, as the plugin is already
		// disabled.
		assertEquals("BDM Enabled\nBDM Disabled\nSteve died\n", run(in(JOIN + "die Steve FALL\n"), "Factions"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void roundsHalfUpAndRejectsNegativePlaces() {
		assertEquals(0.13, Main.round(0.125, 2), 0);
		Main.round(1, -1);
	}
}
