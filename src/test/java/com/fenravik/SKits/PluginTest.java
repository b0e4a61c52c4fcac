/*
 * Checks the start-up messages and the saved config, then each /skits subcommand, by running the
 * test server with or without the Vault and TagAPI plug-ins and matching the printed text. The
 * saved config is read back from the run's folder.
 */
package com.fenravik.SKits;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/** Enable and disable, and /skits. */
public class PluginTest extends ServerTest {

	@Test
	public void enableReportsTheStandInsAndWritesEveryKey() throws Exception {
		// A SoupCost set in the file must survive the copy of defaults, and every top-level key of
		// the bundled config.yml, meaning each line not starting with # or a space, must be
		// written beside it.
		config("SoupCost: 3\n");
		String out = run("");
		assertThat(out, containsString("§d[§6SKits§d] §9SKits enabling.."));
		assertThat(out, containsString("TagAPI couldn't be found! Disabling tags.."));
		assertThat(out, containsString("Vault couldn't be found! Disabling eco.."));
		assertThat(out, containsString("Startup Complete!"));
		String saved = savedConfig();
		assertThat(saved, containsString("SoupCost: 3\n"));
		for (String line : Files.readAllLines(Paths.get("target/classes/config.yml"))) {
			if (!line.startsWith("#") && !line.startsWith(" ")) {
				// A line "Key: value" gives "Key", checked as "Key:".
				assertThat(saved, containsString(line.split(":")[0] + ":"));
			}
		}
		out = run("Vault TagAPI");
		assertThat(out, containsString("TagAPI Found!"));
		assertThat(out, containsString("Vault Found!"));
		assertThat(out, containsString("Auto Tag Refesh Disabled."));
	}

	@Test
	public void skitsShowsTheHelpAndRefusesWrongUse() throws Exception {
		// Help shows to a non-op and through the SimpleKits alias; the setspawn and refresh lines
		// appear once, so only one of the two helps lists them.
		String out = run("", "join Alice", "chat Alice /skits", "op Alice", "chat Alice /SimpleKits",
				"chat Alice /skits what", "chat Alice /skits a b", "console skits");
		assertEquals(2, count(out, "[to Alice] §e/skits kits §c- §aList your usable kits"));
		assertEquals(1, count(out, "§e/skits setspawn §c- §aSet the kitpvp spawn"));
		assertEquals(1, count(out, "§e/skits refresh"));
		assertThat(out, containsString("[to Alice] §d[§6SKits§d] §9§cIncorrect Syntax!"));
		assertThat(out, containsString("[to Alice] §d[§6SKits§d] §9§cToo many arguments"));
		assertThat(out, containsString("\nInvalid Sender (Player Required)\n"));
	}

	@Test
	public void setspawnStoresTheBlockPositionForOpsOnly() throws Exception {
		String out = run("", "join Alice", "chat Alice /skits setspawn", "op Alice", "tp Alice 10.7 65 -3.2",
				"chat Alice /skits setspawn");
		assertThat(out, containsString("§4§lNo Spawn Is Set."));
		assertThat(out, containsString("[to Alice] §d[§6SKits§d] §9§cNo Perms"));
		assertThat(out, containsString("[to Alice] §d[§6SKits§d] §9Spawn set."));
		// The block position rounds down: 10.7 gives 10 and -3.2 gives -4, not -3.
		assertThat(savedConfig(), containsString("Spawn:\n  world: world\n  x: 10\n  y: 65\n  z: -4\n"));
	}

	@Test
	public void refreshRetagsEveryoneWhenTagsAreOn() throws Exception {
		String out = run("", "join Alice", "op Alice", "chat Alice /skits refresh");
		assertThat(out, containsString("§bTagAPI Is not enabled in the config.yml"));
		out = run("TagAPI", "join Alice", "join Bob", "chat Bob /skits refresh", "op Alice", "chat Alice /skits refresh");
		assertThat(out, containsString("[to Bob] §d[§6SKits§d] §9§cNo Perms"));
		assertEquals(1, count(out, "[tag] Bob sees Alice as §aAlice"));
		assertEquals(2, count(out, "[tag] Alice sees Bob as §aBob"));
		assertThat(out, containsString("Refreshed all tagapi."));
	}

	@Test
	public void kitsListsUsableKitsInGreen() throws Exception {
		String out = run("", "join Alice", "perm Alice skits.kit.pvp", "chat Alice /skits kits",
				"perm Alice skits.kit.*", "chat Alice /skits kits", "join Bob", "op Bob", "chat Bob /skits kits");
		// With only the pvp node, pvp is green (§a) and the other two red (§c); with skits.kit.*
		// or as an op, all three are green.
		assertThat(out, containsString("[to Alice] §d[§6SKits§d] §9Kits: §7§cknight§7, §carcher§7, §apvp§7, "));
		assertEquals(2, count(out, "Kits: §7§aknight§7, §aarcher§7, §apvp§7, "));
		assertThat(out, containsString("[to Bob] §d[§6SKits§d] §9Kits: §7§aknight"));
		assertThat(out, not(containsString("Unknown command")));
	}
}
