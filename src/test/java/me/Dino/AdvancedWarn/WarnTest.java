package me.Dino.AdvancedWarn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

// Each test starts the stand-in server (in target/) and types console lines.
public class WarnTest {

	File data = new File("plugins/AdvancedWarn");

	@Before
	public void clean() throws Exception {
		// Reverse order deletes files before their folders, since File.delete fails on a folder
		// that is not empty.
		if(data.exists())Files.walk(data.toPath()).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
	}

	String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// main reads stdin until end of input, so the joined lines run in order and a last line
		// without a newline still runs.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		Bukkit.main(new String[]{"Alex:AdvancedWarn.cmd.warn,AdvancedWarn.show.own", "Mod:AdvancedWarn.cmd.warn,AdvancedWarn.warn,AdvancedWarn.show.others,AdvancedWarn.clear", "Bob"});
		System.setOut(out);
		return bytes.toString("UTF-8");
	}

	void has(String out, String... texts){
		for(String text : texts)assertTrue(text, out.contains(text));
	}

	@Test
	public void enable() throws Exception {
		has(run("Mod warn"), "[Mod] "+Lang.helpWarn);
		assertTrue(new File(data, "userdata").isDirectory() && new File(data, "config.yml").isFile());
	}

	@Test
	public void warn() throws Exception {
		has(run("console warn warn Alex spamming chat"), "[Alex] §4You were warned for '§cspamming chat §4' by: §cCONSOLE", "[CONSOLE] §4You warned §cAlex");
		String file = new String(Files.readAllBytes(new File(data, "userdata/"+Bukkit.getPlayer("Alex").getUniqueId()+".yml").toPath()));
		// The whole file must match, so the stored reason keeps its trailing space and the entry
		// comes before the warnings count.
		assertTrue(file.matches("'1':\n  date: \\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d\n  sender: CONSOLE\n  reason: 'spamming chat '\nwarnings: 1\n"));
	}

	@Test
	public void punish() throws Exception {
		assertTrue(run("console warn warn Alex a", "console warn warn Alex b", "console warn warn Alex c").endsWith("§4.\n[server] CONSOLE ran: /kick Alex §cYou were warned 3 times.\n"));
		// The second run enables a new plugin that rereads this config, so with punish false Bob's
		// third warning must dispatch nothing.
		Files.write(new File(data, "config.yml").toPath(), "punish: false\n3:\n  commands:\n  - kick <player>\n".getBytes());
		assertTrue(!run("console warn warn Bob a", "console warn warn Bob b", "console warn warn Bob c").contains("[server]"));
	}

	@Test
	public void showOwn() throws Exception {
		has(run("Alex warn show", "console warn warn Alex griefing", "Alex warn show"), "[Alex] §4No warnings yet.", "[Alex] §cAlex §4was warned §c", "reason: §cgriefing  §4by: §cCONSOLE");
	}

	@Test
	public void showOthers() throws Exception {
		has(run("console warn warn Bob x", "Mod warn show Bob"), "[Mod] §cBob §4was warned §c");
	}

	@Test
	public void clear() throws Exception {
		has(run("console warn warn Bob x", "Mod warn clear Bob", "Mod warn show Bob"), "[Mod] §4Cleared §cBob§4's warnings.\n[Mod] §4No warnings yet.");
	}

	@Test
	public void help() throws Exception {
		// Five pieces means the help header appears four times, once for each malformed command.
		assertEquals(5, run("Mod warn foo", "Mod warn warn Bob", "Mod warn show Bob x", "Mod warn clear").split("------------------\n§f/warn warn").length);
	}

	@Test
	public void refusals() throws Exception {
		String out = run("Bob warn", "Alex warn warn Bob x", "Alex warn show Bob", "Alex warn clear Bob", "Mod warn show",
				"console warn warn Zed x", "console warn show Zed", "console warn clear Zed", "console warn show");
		has(out, "[Bob] §4You can't use", "[Alex] §4You don't have permission to warn", "[Alex] §4You don't have permission to view",
				"[Alex] §4You can't clear", "[Mod] §4You can't view your own", "[CONSOLE] §4Only players can");
		// Four pieces means three "not online" replies, one per Zed command; the bare "console
		// warn show" is refused as console instead.
		assertEquals(4, out.split("CONSOLE\\] §4That player is not online.").length);
	}
}
