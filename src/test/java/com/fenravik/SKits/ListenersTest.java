/*
 * Runs scripted actions on the test server and checks what the listeners cancel, allow or print
 * for players in and out of a kit. Expected outcomes are matched as one ordered block, so a
 * reordered or extra outcome fails the check.
 */
package com.fenravik.SKits;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import org.junit.Test;

/** What the listeners do to kit players, deaths, joins, chat and name tags. */
public class ListenersTest extends ServerTest {

	@Test
	public void kitPlayersCannotChangeTheWorld() throws Exception {
		// The first player wears a kit and the second does not: for the kit player everything is
		// cancelled except magic regeneration and dropping the eaten bowl from slot 1, while the
		// other is allowed everything.
		String out = run("", "join Alice", "join Bob", "op Alice", "chat Alice /pvp", "hurt Alice 10", "use Alice 1",
				"break Alice", "place Alice", "pickup Alice STONE", "hunger Alice", "regen Alice 2 REGEN", "regen Alice 2 SATIATED",
				"regen Alice 2 MAGIC", "drop Alice 0", "drop Alice 1", "break Bob", "hunger Bob", "regen Bob 1 EATING",
				"pickup Bob BOWL", "drop Bob 0", "pickup Bob STONE", "drop Bob 0");
		// Bowls vanish when dropped by either player, while the stone stays.
		assertThat(out, containsString("Alice break: cancelled\nAlice place: cancelled\nAlice pickup: cancelled\n"
				+ "Alice hunger: cancelled\nAlice regen: cancelled\nAlice regen: cancelled\nAlice regen: allowed\n"
				+ "Alice drop: cancelled\nAlice drop: allowed, item vanished\nBob break: allowed\nBob hunger: allowed\n"
				+ "Bob regen: allowed\nBob pickup: allowed\nBob drop: allowed, item vanished\nBob pickup: allowed\n"
				+ "Bob drop: allowed, item stays\n"));
		config("CancelRegen: false\n");
		out = run("", "join Alice", "op Alice", "chat Alice /pvp", "regen Alice 2 REGEN");
		assertThat(out, containsString("Alice regen: allowed"));
	}

	@Test
	public void kitPlayersMayOnlyUseKitCommandsUntilTheyClear() throws Exception {
		// With only the pvp node, /knight in a kit is blocked and cancelled; /soup and /clear pass
		// the block, /soup then failing on permission; after /clear, /knight fails on permission
		// only.
		String out = run("", "join Bob", "perm Bob skits.kit.pvp", "chat Bob /pvp", "chat Bob /knight", "chat Bob /soup",
				"chat Bob /clear", "show Bob", "chat Bob /knight");
		assertThat(out, containsString("[to Bob] §d[§6SKits§d] §9You cannot use that command whilst in a kit.\nBob chat: cancelled\n"));
		assertEquals(2, count(out, "[to Bob] §d[§6SKits§d] §9No perms.\n"));
		assertThat(out, containsString("[to Bob] §d[§6SKits§d] §9You are no longer in a kit.\n"));
		assertThat(out, containsString("Bob: health 20.0, food 20, level 0, gamemode SURVIVAL"));
		assertThat(out, not(containsString("slot")));
		assertEquals(1, count(out, "cancelled"));
	}

	@Test
	public void opsBypassersAndTheSwitchLetCommandsThrough() throws Exception {
		// An op and a holder of skits.bypasscmdblock may each take a second kit while in one.
		String out = run("", "join Alice", "op Alice", "chat Alice /pvp", "chat Alice /knight", "join Bob",
				"perm Bob skits.kit.*", "perm Bob skits.bypasscmdblock", "chat Bob /pvp", "chat Bob /knight");
		assertThat(out, not(containsString("cancelled")));
		config("BlockCommands: false\n");
		out = run("", "join Bob", "perm Bob skits.kit.*", "chat Bob /pvp", "chat Bob /knight");
		assertEquals(2, count(out, "Knight Kit Applied") + count(out, "PVP Kit Applied"));
	}

	@Test
	public void killsCountInARowAndTheBountyPasses() throws Exception {
		// The victim starts with 15.0 and the reset message names 10.0, so only the second death
		// finds them short; the killer ends at 20.0 and level 2, one per kill in a row.
		String out = run("Vault", "join Alice", "join Bob", "op Alice", "op Bob", "tp Alice 5 70 5", "chat Alice /skits setspawn",
				"give Alice 15", "chat Alice /pvp", "chat Bob /knight", "die Alice Bob", "chat Alice /pvp", "die Alice Bob",
				"show Bob", "show Alice");
		assertEquals(2, count(out, "[all] §6Alice §7has been slain by §cBob §7using diamond sword.\n"));
		assertThat(out, containsString("[to Alice] §aYou didnt have §c10.0 §eso your balance is reset."));
		assertThat(out, containsString("[to Bob] §9§lNew Balance: §920.0."));
		assertThat(out, containsString("Bob: health 20.0, food 20, level 2, gamemode ADVENTURE, at world 0.0 64.0 0.0, balance 20.0"));
		assertThat(out, containsString("Alice: health 20.0, food 20, level 0, gamemode SURVIVAL, at world 5.0 70.0 5.0, balance 0.0\n"));
		// Deaths in a kit drop nothing.
		assertThat(out, not(containsString("dropped")));
	}

	@Test
	public void otherDeathsKeepTheServersMessageAndNoBountyWhenOff() throws Exception {
		config("UseBounty: false\n");
		// With the bounty off, the 15.0 stays; a death in a kit without a killer gets the
		// plug-in's message, and a player outside a kit keeps the server's text and the dropped
		// stone.
		String out = run("Vault", "join Alice", "join Bob", "op Alice", "give Alice 15", "chat Alice /pvp", "die Alice Bob",
				"chat Alice /pvp", "die Alice", "pickup Bob STONE", "die Bob", "show Alice");
		assertThat(out, not(containsString("New Balance")));
		assertThat(out, containsString("[all] §7§6Alice§7 died\n"));
		assertThat(out, containsString("[all] Bob died\nBob dropped STONE, item stays\n"));
		assertThat(out, containsString(", balance 15.0\n"));
	}

	@Test
	public void kitPlayersLeaveToSpawnAndJoinsGoQuietWhenFull() throws Exception {
		config("SilentJoin: 1\nEditChat: false\nSpawn:\n  world: world\n  x: 5\n  y: 70\n  z: 5\n");
		// SilentJoin 1 lets join and leave messages show only while one player is online: the
		// first join, the first leave and the kick show, while the rejoin and the other player's
		// quit, each with two online, do not.
		String out = run("", "join Alice", "op Alice", "chat Alice /pvp", "tp Alice 1 64 1", "quit Alice", "join ExampleUser01",
				"join Alice", "show Alice", "chat ExampleUser01 hi", "quit ExampleUser01", "chat Alice /pvp", "tp Alice 1 64 1",
				"kick Alice", "show Alice");
		assertThat(out, containsString("[to Alice] §d[§6SKits§d] §9This server is running the §aSKits Plugin"));
		assertThat(out, not(containsString("No Spawn Is Set.")));
		assertEquals(1, count(out, "[all] Alice joined the game"));
		assertEquals(2, count(out, "[all] Alice left the game"));
		assertThat(out, containsString("[all] ExampleUser01 joined the game"));
		assertThat(out, not(containsString("ExampleUser01 left")));
		assertThat(out, containsString("[to Alice] <§5§oExampleUser01§r> hi"));
		// The rejoin and the kick both put the player at the set spawn 5 70 5 with an empty
		// inventory, though they left from 1 64 1 in a kit.
		assertEquals(2, count(out, "Alice: health 20.0, food 20, level 0, gamemode ADVENTURE, at world 5.0 70.0 5.0\n"));
		assertThat(out, not(containsString("slot")));
	}

	@Test
	public void chatUsesTheFormatAndColoursForOpsAndListedNamesOnly() throws Exception {
		// Ops and listed names get & codes turned to §, in the format too; other players' lines
		// keep every & as typed. The % must pass unchanged.
		String out = run("", "join Alice", "join Bob", "op Alice", "chat Alice &cred 100%", "chat Bob &cred",
				"join ExampleUser02", "chat ExampleUser02 &ahi");
		assertThat(out, containsString("[to Bob] §7Alice§8: §f§cred 100%\n"));
		assertThat(out, containsString("[to Alice] &7Bob&8: &f&cred\n"));
		assertThat(out, containsString("[to Alice] §7§5§oExampleUser02§8: §f§ahi\n"));
	}

	@Test
	public void everyoneSeesNamesInTheTagColour() throws Exception {
		config("TagColor: '&c'\n");
		String out = run("TagAPI", "join Alice", "join Bob", "op Alice", "chat Alice /pvp", "tp Alice 1 64 1", "tp Bob 1 64 1");
		assertEquals(1, count(out, "[tag] Alice sees Bob as §cBob\n"));
		assertEquals(1, count(out, "[tag] Bob sees Alice as §cAlice\n"));
		config("UseTags: false\n");
		assertThat(run("TagAPI", "join Alice", "join Bob"), not(containsString("[tag]")));
	}
}
