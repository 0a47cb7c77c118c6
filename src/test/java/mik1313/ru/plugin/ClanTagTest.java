/*
 * Runs the stubbed server in-process on scripted standard input, then checks its printed replies,
 * the players.yml left in a temporary data folder, and the name tags viewers see. Each run starts
 * a fresh plug-in and player set, so only files in the folder carry over between runs.
 */
package mik1313.ru.plugin;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClanTagTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Restores the real streams in finally so a throwing run cannot leave later tests reading or
	 * printing through the swapped ones.
	 */
	private String run(String input) throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes(UTF_8)));
		System.setOut(new PrintStream(printed, true, UTF_8));
		try {
			Server.main(new String[] {folder.getRoot().getPath()});
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		return printed.toString(UTF_8);
	}

	private String players() throws Exception {
		return Files.readString(new File(folder.getRoot(), "ClanTag/players.yml").toPath());
	}

	@Test
	public void startCreatesPlayersFileAndReadsItBack() throws Exception {
		// With no input the plug-in is only enabled and disabled, which must still write an empty
		// map.
		run("");
		assertEquals("{}", players().trim());
		run("op Admin\nAdmin /clantag Steve ABC c 1\n");
		// Admin is made op again because op status lives only in that run's player map.
		assertTrue(run("op Admin\nsee Admin Steve\n").contains("Admin sees §cABC§fSteve\n"));
	}

	@Test
	public void colorsPrintsTheLegend() throws Exception {
		assertEquals("[Bob] §00 §11 §22 §33 §44 \n[Bob] §55 §66 §77 §88 §99 \n[Bob] §aa §bb §cc §dd §ee \n[Bob] §ff §ll§f(Bold) §oo§f(Italic) §kk§f(k)\n", run("Bob /clantagcolors\n"));
	}

	@Test
	public void addStoresForOpOrNodeOnly() throws Exception {
		String printed = run("op Admin\nperm Mod mik1313.clantag.add\nconsole /clantag Steve ABC c 1\nBob /clantag Bob B c 1\nAdmin /clantag Bob B\nMod /clantag Alex XYZ a 2\n");
		// Admin is op but gives too few arguments, while the console passes because it counts as
		// op.
		assertEquals("[console] Clan-Tag was added!\n[Bob] §4You don't have permissions.\n[Admin] Invalid arguments.\n[Mod] Clan-Tag was added!\n", printed);
		// Type is stored as the string '1', which is why it appears quoted.
		assertEquals("Steve: {nick: Steve, tag: ABC, color: c, type: '1'}\nAlex: {nick: Alex, tag: XYZ, color: a, type: '2'}\n", players());
	}

	@Test
	public void removeDropsTheEntryForOpOnly() throws Exception {
		String printed = run("op Admin\nperm Viewer mik1313.clantag.use\nAdmin /clantag Steve ABC c 1\nBob /clantagremv Steve\nsee Viewer Steve\nconsole /clantagremv Steve\nsee Viewer Steve\n");
		assertTrue(printed.endsWith("[Bob] §4You don't have permissions.\nViewer sees §cABC§fSteve\n[console] Clan-Tag was removed!\nViewer sees Steve\n"));
		assertFalse(players().contains("Steve"));
	}

	@Test
	public void nameTagsFollowTypeAndViewerNode() throws Exception {
		String printed = run("op Admin\nperm Viewer mik1313.clantag.use\nAdmin /clantag Steve ABC c 1\nAdmin /clantag Alex ABC c 2\nAdmin /clantag Sam ABC c 3\nsee Viewer Steve\nsee Viewer Alex\nsee Viewer Sam\nsee Bob Steve\n");
		// Type 1 puts the coloured tag before the name, 2 after it and 3 shows the bare name; Bob
		// lacks mik1313.clantag.use and sees bare names.
		assertTrue(printed.endsWith("Viewer sees §cABC§fSteve\nViewer sees Alex§cABC\nViewer sees Sam\nBob sees Steve\n"));
	}
}
