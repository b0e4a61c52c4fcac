package com.fenravik.SKits;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import stubs.Runner;

/**
 * Starts the stand-in server of stubs/ in a fresh folder with the plug-in from target/classes, as
 * the start does with the jar, and returns all that it printed.
 */
public abstract class ServerTest {

	/**
	 * A fresh folder per test. Runs inside one test share it, so the config and what the plug-in
	 * saved carry over.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/** Writes plugins/SKits/config.yml; its keys stand over the bundled defaults. */
	protected void config(String yaml) throws IOException {
		configFile().getParentFile().mkdirs();
		// Replaces the whole file, including anything the plug-in saved before.
		Files.write(configFile().toPath(), yaml.getBytes(StandardCharsets.UTF_8));
	}

	protected String savedConfig() throws IOException {
		return new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8);
	}

	private File configFile() {
		return new File(dir.getRoot(), "plugins/SKits/config.yml");
	}

	/**
	 * extras names the stand-ins to start beside the plug-in: "Vault", "TagAPI", both or "";
	 * "NoEconomy" beside "Vault" leaves out its economy.
	 */
	protected String run(String extras, String... actions) throws Exception {
		// The plug-in's classes come from the test's class path, so every run shares their static
		// fields; each start begins with no economy hooked, as a fresh server does.
		Main.economy = null;
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// UTF-8 keeps the § colour sign intact when the output is read back.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Runner.run(dir.getRoot(), new File("target/classes"), Arrays.asList(extras.split(" ")),
					new BufferedReader(new StringReader(String.join("\n", actions))));
		} finally {
			// Restored in finally, so a failing run doesn't keep capturing later output.
			System.setOut(console);
		}
		return out.toString("UTF-8");
	}

	protected static int count(String out, String text) {
		// Limit -1 keeps trailing empty pieces, so a match at the very end counts: "abab" split on
		// "b" gives three pieces, so 2.
		return out.split(Pattern.quote(text), -1).length - 1;
	}
}
