/*
 * Runs scripted player actions on the test server and checks what the three kit commands, /soup
 * and the soup listener print and leave in a player's inventory. Each test passes run a plug-in
 * list and a script, then matches the captured text by substring or by counting a fixed string. A
 * config written before a run stays for every later run of the same test, as the folder lasts
 * until the test ends.
 */
package com.fenravik.SKits;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import org.junit.Test;

/** /soup, the three kits and eating soup. */
public class KitsTest extends ServerTest {

	/**
	 * How one soup slot prints in a show dump, so counting it gives the number of soup slots left.
	 */
	private static final String SOUP = "MUSHROOM_SOUP x1, named §dMooshroom Soup";

	@Test
	public void soupTakesOutEatenBowlsAndRefills() throws Exception {
		// The player has no node at first, so the first /soup is refused. Health goes 20, then 5,
		// then 12 and 19 as the soups in slots 1 and 2 are eaten, so both are bowls before
		// /refill.
		String out = run("", "join Alice", "chat Alice /soup", "perm Alice kitpvp.command.refill", "perm Alice skits.kit.pvp",
				"chat Alice /pvp", "hurt Alice 15", "use Alice 1", "use Alice 2", "chat Alice /refill", "show Alice");
		assertThat(out, containsString("[to Alice] §d[§6SKits§d] §9No perms."));
		assertThat(out, containsString("[to Alice] §d[§6SKits§d] §9Soup Refilled.\n"));
		assertThat(out, not(containsString("BOWL")));
		// 35 is the 36 main slots less the sword in slot 0, so every bowl was refilled.
		assertEquals(35, count(out, SOUP));
	}

	@Test
	public void chargedSoupChecksTheBalanceFirst() throws Exception {
		config("ChargeForSoup: true\nSoupCost: 10\n");
		// A cost of 10 on a balance of 15 leaves 5, so the second /soup is refused and 5.0
		// remains.
		String out = run("Vault", "join Alice", "op Alice", "give Alice 15", "chat Alice /soup", "chat Alice /soup", "show Alice");
		assertThat(out, containsString("Soup Refilled. Spent 10.0 credits."));
		assertThat(out, containsString("You don't have enough credits! You need at least 10.0"));
		assertThat(out, containsString(", balance 5.0\n"));
		// Same config but no Vault: the refill is free, with no Spent text, and both picked-up
		// bowls become soup.
		out = run("", "join Alice", "op Alice", "pickup Alice BOWL", "pickup Alice BOWL", "chat Alice /soup", "show Alice");
		assertThat(out, containsString("§9Soup Refilled.\n"));
		assertThat(out, not(containsString("BOWL")));
		out = run("Vault NoEconomy", "join Alice", "op Alice", "chat Alice /soup");
		assertThat(out, containsString("§9Soup Refilled.\n"));
	}

	@Test
	public void pvpClearsAndGivesItsKit() throws Exception {
		// /pvp after /archer must take away the speed effect and the arrow.
		String out = run("", "join Alice", "op Alice", "chat Alice /archer", "chat Alice /pvp", "show Alice");
		assertThat(out, containsString("[to Alice] §d[§6SKits§d] §9PVP Kit Applied"));
		assertThat(out, containsString("gamemode ADVENTURE"));
		assertThat(out, containsString("effect INCREASE_DAMAGE amplifier 1\narmour IRON_BOOTS\narmour IRON_LEGGINGS\n"
				+ "armour IRON_CHESTPLATE\narmour IRON_HELMET\n"));
		assertThat(out, containsString("slot 0: DIAMOND_SWORD x1, named §b§lEnchanted §r§bDiamond Sword, "
				+ "lore [§aYour basic sword for pvping.], DAMAGE_ALL:1"));
		assertThat(out, not(containsString("SPEED")));
		assertThat(out, not(containsString("ARROW")));
		assertEquals(35, count(out, SOUP));
	}

	@Test
	public void archerGivesItsKit() throws Exception {
		String out = run("", "join Alice", "perm Alice skits.kit.archer", "chat Alice /archer", "show Alice");
		assertThat(out, containsString("Archer Kit Applied"));
		assertThat(out, containsString("gamemode ADVENTURE"));
		assertThat(out, containsString("effect SPEED amplifier 0\narmour IRON_BOOTS\narmour IRON_LEGGINGS\n"
				+ "armour IRON_CHESTPLATE, PROTECTION_PROJECTILE:5\narmour IRON_HELMET\n"));
		assertThat(out, containsString("slot 0: WOOD_SWORD x1, durability 44, named §c§oDamaged §r§cWooden Sword, "
				+ "lore [§5For the archer within], DAMAGE_ALL:2\nslot 1: BOW x1, named §9§oArcher Bow, ARROW_DAMAGE:2, ARROW_INFINITE:1\n"));
		assertThat(out, containsString("slot 9: ARROW x1\n"));
		// 33 is the 36 slots less the sword, the bow and the arrow in slot 9.
		assertEquals(33, count(out, SOUP));
	}

	@Test
	public void knightGivesItsKit() throws Exception {
		String out = run("", "join Alice", "perm Alice skits.kit.knight", "chat Alice /knight", "show Alice");
		assertThat(out, containsString("Knight Kit Applied"));
		assertThat(out, containsString("gamemode ADVENTURE"));
		assertThat(out, containsString("effect REGENERATION amplifier 0\narmour DIAMOND_BOOTS\narmour DIAMOND_LEGGINGS\n"
				+ "armour DIAMOND_CHESTPLATE, PROTECTION_ENVIRONMENTAL:5\narmour DIAMOND_HELMET\n"
				+ "slot 0: DIAMOND_SWORD x1, named §3Knight Sword, DAMAGE_ALL:2\n"));
		assertEquals(17, count(out, SOUP));
	}

	@Test
	public void kitsRefuseArgumentsMissingPermissionAndTheConsole() throws Exception {
		// After skits.kit.* an argument is still refused, and the console cannot take a kit, so
		// the player is left as joined.
		String out = run("", "join Bob", "chat Bob /pvp", "chat Bob /archer", "chat Bob /knight", "perm Bob skits.kit.*",
				"chat Bob /knight now", "console pvp", "show Bob");
		assertEquals(3, count(out, "[to Bob] §d[§6SKits§d] §9No perms."));
		assertThat(out, containsString("[to Bob] §d[§6SKits§d] §9§cToo many arguments."));
		assertThat(out, containsString("\nInvalid Sender (Requires Player)\n"));
		assertThat(out, containsString("Bob: health 20.0, food 20, level 0, gamemode SURVIVAL"));
		assertThat(out, not(containsString("slot")));
	}

	@Test
	public void eatingSoupHealsSevenUpToFull() throws Exception {
		// Health is 10 after the hurt; slot 1 makes 17, slot 2 gives min(20, 24) = 20, and slot 3
		// stays soup, since eating needs health below 20.
		String out = run("", "join Alice", "op Alice", "chat Alice /pvp", "hurt Alice 10", "use Alice 1", "show Alice",
				"use Alice 2", "use Alice 3", "show Alice", "chat Alice /soup", "show Alice");
		assertThat(out, containsString("Alice: health 17.0"));
		assertEquals(2, count(out, "Alice: health 20.0"));
		assertEquals(2, count(out, "slot 1: BOWL x1, named §dMooshroom Soup\n"));
		assertEquals(1, count(out, "slot 2: BOWL x1, named §dMooshroom Soup\n"));
		assertEquals(3, count(out, "BOWL"));
	}
}
