/*
 * Runs the plug-in end to end: play boots a Server, feeds it the script lines, stops it and
 * returns everything printed. Each test checks that text with assertHas for substrings or with
 * count for whole lines. Some tests also read plug-in state such as main.cfg, main.obj or Readfile
 * after play returns. The static block empties the plugins folder once, before any test, and
 * writes Ban.yml; files saved by one test stay for later ones.
 */
package Pelvanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Pelvanix.commands.program.Readfile;
import Pelvanix.main.main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import standin.Server;

/** Each job typed into the stand-in server, which loads the plug-in from the test class path (run in target/run). */
class JobsTest {

	static {
		try {
			// Reverse path order puts children before parents (plugins/System/Ban.yml sorts after
			// plugins/System), and File.delete removes a directory only once it is empty.
			for (File file : Files.walk(new File("plugins").toPath()).map(path -> path.toFile()).sorted((a, b) -> b.getPath().compareTo(a.getPath())).toList()) {
				file.delete();
			}
		} catch (IOException e) {
			// no plugins folder yet
		}
		new File("plugins/System").mkdirs();
		try {
			// The ban tests expect this teamspeak value inside the kick and refusal texts.
			Files.writeString(new File("plugins/System/Ban.yml").toPath(), "ban:\n  teamspeak: ts.example.de\n");
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** What the server and the plug-in print while the lines are typed, from start to stop. */
	static String play(String... lines) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush and UTF-8 keep every println, with its § and ▏ characters, in the buffer,
		// which is decoded with the same charset at the end.
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			Server server = new Server();
			// Loading through this test's class loader keeps the plug-in's static fields, such as
			// main.cfg, readable here after play returns.
			server.load(JobsTest.class.getClassLoader());
			for (String line : lines) {
				server.line(line);
			}
			// Output printed while stopping, such as the stop message, is part of the returned
			// text.
			server.stop();
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			// Restored even when the script throws, so later output reaches the console.
			System.setOut(out);
		}
		return buffer.toString(StandardCharsets.UTF_8);
	}

	static void assertHas(String out, String... parts) {
		for (String part : parts) {
			assertTrue(out.contains(part), () -> "missing " + part + " in\n" + out);
		}
	}

	static int count(String out, String line) {
		// Whole lines only: "[Carl] " counts just the empty messages sent to Carl, the blank lines
		// of /clearchat.
		return (int) out.lines().filter(line::equals).count();
	}

	@Test
	void startWritesTheConfigAndStopSaysSo() throws IOException {
		// An empty script only starts and stops, which is enough for the default config.yml to be
		// written.
		String out = play();
		assertHas(out, "Plugin gestartet", "Plugin gestopt");
		assertHas(Files.readString(new File("plugins/System/config.yml").toPath()), "payyourself", "noperm", "prem");
	}

	@Test
	void rankPrefixIsTheHighestRankOneTickAfterJoining() {
		// Rana holds both Dev and Admin and must show Admin; Rilo, with no prefix permission,
		// falls back to Spieler.
		assertHas(play("join Rana Prefix.Dev Prefix.Admin", "join Rilo", "info Rana", "info Rilo"),
				"Rana: display name §c§lAdmin §7▏ Rana", "team 02admin", "Rilo: display name §8Spieler §7▏ Rilo", "team 10spieler");
	}

	@Test
	void joinAndQuitMessagesShowTheRank() {
		// Jan sees Jo's quit message, which still carries Jo's Mod prefix.
		assertHas(play("join Jo Prefix.Moderator", "join Jan", "quit Jo"),
				"[Jo] §8[§a+§8] §2§lMod §7▏ Jo", "[Jan] §8[§a+§8] §8Spieler §7▏ Jan", "[Jan] §8[§c-§8] §2§lMod §7▏ Jo");
	}

	@Test
	void chatColoursOnlyForSystemColor() {
		// Only Cara has system.color, so her &c becomes §c while Chris's stays literal; the % in
		// 100% must come through the chat format.
		assertHas(play("join Cara system.color", "join Chris", "Cara: &cRot 100%", "Chris: &cRot"),
				"[Chris] §7Cara§6 >> §7§cRot 100%", "[Cara] §7Chris§6 >> §7&cRot");
	}

	@Test
	void banKicksAndStoresTheBanner() {
		// Ben lacks system.ban; Bea's ban kicks Ben, so Bert sees him quit, and the config maps
		// the banned name to the one who banned it.
		String out = play("join Bea system.ban", "join Ben", "join Bert", "Ben: /ban Bert", "Bea: /ban Nobody", "Bea: /ban Ben", "info Bert");
		assertHas(out, "[Ben] §f[§5§lSystem§f] §cDu hast nicht genug rechte!", "§cDer Spieler §6Nobody §cist nicht online",
				"[Ben] kicked: §cDu wurdest von §adiesem Server §cgebannt!", "§aBannersteller§7: §4Bea", "TeamSpeak ts.example.de erstellen!",
				"[Bea] §f[§5§lSystem§f] §6Du hast den Spieler §cBen §6gebannt", "[Bert] §8[§c-§8] §8Spieler §7▏ Ben");
		assertEquals("Bea", main.cfg.getString("Ben"));
	}

	@Test
	void bannedNameCannotJoin() {
		// Bas is refused at his second join, so info Bas finds nobody online.
		String out = play("join Bo system.ban", "join Bas", "Bo: /ban Bas", "join Bas", "info Bas");
		assertHas(out, "Bas could not join: §cDu bist von §adiesem Server §cgebannt!", "§aBannersteller§7: §4Bo", "TeamSpeak ts.example.de erstellen!",
				"cannot do \"info Bas\": java.lang.IllegalArgumentException: Bas is not online");
	}

	@Test
	void unbanLetsTheNameJoinAgain() {
		// A second unban reports that Udo is not banned, and his entry is gone from main.cfg.
		String out = play("join Uwe system.ban system.unban", "join Udo", "Uwe: /ban Udo", "Uwe: /unban Udo", "Uwe: /unban Udo", "join Udo");
		assertHas(out, "§6Du hast den Spieler §cUdo §6entgebannt", "§cDer Spieler §6Udo §cist nicht gebannt", "[Udo] §8[§a+§8] §8Spieler §7▏ Udo");
		assertFalse(main.cfg.contains("Udo"));
	}

	@Test
	void invseeOpensTheInventory() {
		// The permission * grants every permission, so Ida may look while Ivo is refused.
		assertHas(play("join Ida *", "join Ivo", "give Ivo apple 2", "give Ivo stone 3", "Ida: /invsee Ivo", "Ida: /invsee", "Ivo: /invsee Ida", "Ida: /invsee Nobody"),
				"[Ida] opens inventory of Ivo [0: 2 APPLE, 1: 3 STONE]", "[Ida] §f[§5§lSystem§f] §cIda, benutze: /invsee <Spieler>",
				"[Ivo] §f[§5§lSystem§f] §cIvo, du hast nicht genug Rechte!", "[Ida] §f[§5§lSystem§f] §cSpieler §6Nobody§c konnte nicht gefunden werden!");
	}

	@Test
	void godModeCancelsDamage() {
		// Worked numbers: in god mode Gina takes 5 and stays at 20.0 while Gus drops to 15.0;
		// after the second /god a hit of 4 leaves her at 16.0.
		String out = play("join Gina *", "join Gus", "Gina: /god", "damage Gina 5", "damage Gus 5", "info Gina", "info Gus",
				"Gina: /god x", "Gina: /god", "damage Gina 4", "info Gina");
		assertHas(out, "[Gina] §6Du bist nun im Godmode", "Gina, game mode SURVIVAL, health 20.0", "Gus, game mode SURVIVAL, health 15.0",
				"[Gina] §7<&c/God&7>", "[Gina] §6Du bist nun nicht mehr im Godmode!", "Gina, game mode SURVIVAL, health 16.0");
	}

	@Test
	void clearchatPushesOutTheChatOfPlayersWithoutSystemCc() {
		String out = play("join Cleo *", "join Carl", "Carl: /clearchat", "Cleo: /clearchat");
		assertHas(out, "[Carl] §f[§5§lSystem§f] §cCarl, du hast nicht genug Rechte!", "[console] §f[§5§lSystem§f] Der Chat wurde von §a§lCleo§f geleert",
				"[Carl] §f[§5§lSystem§f] Der Chat wurde von §a§lCleo§f geleert");
		// Carl, without system.cc, gets 105 empty lines; Cleo, who has every permission, gets
		// none.
		assertEquals(105, count(out, "[Carl] "));
		assertEquals(0, count(out, "[Cleo] "));
	}

	@Test
	void enderchestOwnOrOthers() {
		// Emil's system.enderchest opens only his own chest, so Ella's is refused; ec is expected
		// to be an unknown command.
		assertHas(play("join Ella *", "join Emil system.enderchest", "Ella: /enderchest", "Ella: /enderchest Emil", "Emil: /enderchest Ella",
				"Ella: /enderchest Nobody", "Ella: /ec a b"),
				"[Ella] opens ender chest of Ella []", "[Ella] opens ender chest of Emil []", "[Emil] §f[§5§lSystem§f] §cDazu hast du keine Rechte!",
				"§cDieser Spieler ist nicht online!", "Unknown command: ec");
		assertHas(play("join Enno *", "Enno: /enderchest a b"), "[Enno] §f[§5§lSystem§f] §6 Verwendung: §e/enderchest§6<Spieler>");
	}

	@Test
	void clearlagRemovesItemsAnimalsAndMonstersNowAndEveryFiveMinutes() {
		String out = play("join Lea *", "join Lars", "spawn item", "spawn animal", "spawn monster", "spawn arrow", "Lars: /clearlag", "world",
				"Lea: /clearlag", "world", "spawn monster", "give Lea dirt 1", "wait 5980", "world", "wait 10", "world");
		assertHas(out, "entities [item, animal, monster, arrow]", "[Lea] §f[§5§lSystem§f] §6Entitys wurden entfernt!", "entities [arrow]",
				"entities [arrow, monster]", "[Lars] §f[§5§lSystem§f] §6Entitys wurden entfernt!");
		// Exactly two notices for Lea: one from her /clearlag and one from the timed clear during
		// the waits; Lars's own try removed nothing, since the world still lists all four entities
		// after it.
		assertEquals(2, count(out, "[Lea] §f[§5§lSystem§f] §6Entitys wurden entfernt!"));
	}

	@Test
	void workbenchAndCraftOpenAWorkbench() {
		String out = play("join Wim *", "join Wes", "Wim: /workbench", "Wim: /craft", "Wim: /craft x", "Wes: /workbench");
		assertEquals(2, count(out, "[Wim] opens a workbench"));
		assertHas(out, "[Wim] §f[§5§lSystem§f] §6Versuchs mal mit /Workbench oder /Craft", "[Wes] §f[§5§lSystem§f] §cDu hast nicht genug Rechte!");
	}

	@Test
	void payMovesMoney() {
		// The console pays Paul 100; Paul gives Pia 30, leaving 70, and then 500 (more than 70),
		// paying himself, 0 and a missing amount all fail. Pete has system.pay but no money.
		String out = play("join Paul *", "join Pia *", "pay Paul 100", "Paul: /pay Pia 30", "Paul: /pay Pia 500", "Paul: /pay Paul 5",
				"Paul: /pay Pia 0", "Paul: /pay Pia", "join Pete system.pay", "Pete: /pay Paul 5");
		assertHas(out, "[console] §6Du hast §aPaul §a§l$ 100§6 gezahlt!", "[Pia] §f[§5§lSystem§f] §6Dir wurde §a§l$ 30§6 von §aPaul§6 gezahlt!",
				"[Paul] §f[§5§lSystem§f] §cDu hast nicht genug Geld!", "[Paul] §f[§5§lSystem§f] §cDu kannst dir nicht selbst Geld zahlen!",
				"[Paul] §f[§5§lSystem§f] §cDer Betrag muss mindestens 1 sein!", "[Paul] §cBenutze: /pay [player] <amount>", "[Pete] §f[§5§lSystem§f] §cDu hast nicht genug Geld!");
		// The balance file and the scoreboard must both hold 70 for Paul and 30 for Pia.
		assertEquals(70, Readfile.readFile("Paul"));
		assertEquals(30, Readfile.readFile("Pia"));
		assertEquals(70, main.obj.getScore("Paul").getScore());
		assertEquals(30, main.obj.getScore("Pia").getScore());
	}

	@Test
	void ecoShowsAndSetsMoney() {
		// Emma sets Eva to 40 and reads it back; Eva lacks the right, while the console may read.
		String out = play("join Emma *", "join Eva", "Emma: /eco Eva 40", "Emma: /eco Eva", "Emma: /eco Nobody", "Eva: /eco Emma", "eco Eva");
		assertHas(out, "[Eva] §f[§5§lSystem§f] §6Dein Geld wurde zu §a40§a $ §6gesetzt!", "[Emma] §f[§5§lSystem§f] §6Geld von §aEva§6: §a40§6§l $",
				"[Emma] §f[§5§lSystem§f] §cSpieler §6Nobody§c konnte nicht gefunden werden!", "[Eva] §f[§5§lSystem§f] §cDu hast nicht genug rechte!", "[console] §f[§5§lSystem§f] §6Geld von §aEva§6: §a40§6§l $");
	}

	@Test
	void moneyOfANameIsNotReadFromALongerName() {
		// Alexa's 50 must not show for Al, whose name begins hers; Al was never paid, so 0.
		assertHas(play("join Alexa *", "join Al *", "Alexa: /eco Alexa 50", "Alexa: /eco Al"), "§6Geld von §aAl§6: §a0§6§l $");
	}

	@Test
	void giveallGivesTheHeldStackToEveryOtherPlayer() {
		// Thirty-six single stones are meant to fill Gero's 36 slots, so his copy of the stack is
		// expected to drop as an item.
		String[] fill = Stream.generate(() -> "give Gero stone 1").limit(36).toArray(String[]::new);
		// Gerd holds 5 diamonds named Glitzer in slot 0, the hand, and keeps them; Gil holds
		// nothing and is told so.
		String out = play(Stream.concat(Stream.concat(Stream.of("join Gerd *", "join Gabi", "join Gero", "give Gerd diamond 5 Glitzer"),
				Stream.of(fill)), Stream.of("Gerd: /giveall", "join Gil *", "Gil: /giveall", "info Gabi", "info Gerd", "world")).toArray(String[]::new));
		assertHas(out, "[Gabi] §f[§5§lSystem§f] §6Jeder Spieler hat §b5§b Glitzer§6 erhalten!", "[Gero] §f[§5§lSystem§f] §6Jeder Spieler hat §b5§b Glitzer§6 erhalten!",
				"inventory of Gabi [0: 5 DIAMOND \"Glitzer\"]", "inventory of Gerd [0: 5 DIAMOND \"Glitzer\"]",
				"entities [item 5 DIAMOND \"Glitzer\"]", "[Gil] §f[§5§lSystem§f] §e Du musst ein Item in der Hand halten!");
	}

	@Test
	void systemTellsAboutThePlugin() {
		String out = play("join Sam", "Sam: /system", "system");
		assertHas(out, "[Sam] §f[§5§lSystem§f] §a§lProgramiert von", "[Sam] §f[§5§lSystem§f] §b§lAm 25.5.2018", "[Sam] §f[§5§lSystem§f] §b§lLast update", "[console] §f[§5§lSystem§f] §a§lProgramiert von");
	}

	@Test
	void tpoTeleportsToThePlayer() {
		// Tom ends at Tina's coordinates, and the message shows her name with the Spieler prefix.
		assertHas(play("join Tom *", "join Tina", "move Tina 10 70 -5", "Tom: /tpo Tina", "info Tom", "Tom: /tpo Nobody", "Tom: /tpo"),
				"§aErfolgreich zu §8Spieler §7▏ Tina teleportiert!", "Tom, game mode SURVIVAL, health 20.0, food 20, allow flight false, flying false, at 10.0 70.0 -5.0 in world",
				"[Tom] §f[§5System§f] §cDer Spieler ist nicht Online!", "[Tom] §f[§5System§f] §cZuviele oder zuviele Argumente!");
	}

	@Test
	void gmSetsTheGameMode() {
		// Mode 2 is ADVENTURE; Gwen lacks the right and stays in SURVIVAL.
		assertHas(play("join Gabe *", "join Gwen", "Gabe: /gm 2", "info Gabe", "Gwen: /gm 1", "info Gwen"),
				"[Gabe] §f[§5§lSystem§f] §6Dein Spielmodus wurde geändert!", "Gabe, game mode ADVENTURE", "[Gwen] §f[§5§lSystem§f] §cDu hast nicht genug Rechte!",
				"Gwen, game mode SURVIVAL");
	}

	@Test
	void dayAndNightSetTheTime() {
		// Day sets the time to 1000 ticks, night to 13000.
		assertHas(play("join Dora *", "Dora: /day", "world", "Dora: /night", "world"),
				"[Dora] §f[§5§lSystem§f] §6Es ist nun Tag!", "world: time 1000,", "[Dora] §f[§5§lSystem§f] §6Es ist nun Nacht!", "world: time 13000,");
	}

	@Test
	void sunAndRainSetTheWeather() {
		assertHas(play("join Sina *", "Sina: /rain", "world", "Sina: /sun", "world"),
				"§6Es regnet nun!", "storm true, thundering false", "§6Die Sonne scheint nun!", "storm false, thundering false");
	}

	@Test
	void vanishHidesFromEveryOnlinePlayer() {
		// Vera ends up hidden from Vic and Val, and vanish off shows her again.
		assertHas(play("join Vera *", "join Vic", "join Val", "Vera: /vanish on", "info Vera", "Vera: /vanish off", "info Vic", "Vera: /vanish"),
				"§6Du bist nun unsichtbar!", "Vera [], hidden from [Vic, Val]", "§6Du bist nun wieder sichtbar!", "Vic [], hidden from []",
				"§cDu hast da was falsch angegeben! Benutze /vanish on/off");
	}

	@Test
	void flyOnAndOff() {
		// fly on only allows flight; it does not set the player flying.
		assertHas(play("join Finn *", "Finn: /fly on", "info Finn", "Finn: /fly off", "info Finn", "Finn: /fly"),
				"[Finn] §f[§5§lSystem§f] §6Finn, du kannst nun fliegen!", "allow flight true, flying false", "§6Finn, du kannst nun nicht mehr fliegen!",
				"§cDu hast was Falsch angegeben! benutze /fly on/off");
	}

	@Test
	void healRestoresHealth() {
		// 8 damage takes Hugo from 20.0 to 12.0; /heal restores 20.0 health and 20 food.
		assertHas(play("join Hans *", "join Hugo", "damage Hugo 8", "info Hugo", "Hans: /heal Hugo", "info Hugo"),
				"Hugo, game mode SURVIVAL, health 12.0", "[Hans] §f[§5§lSystem§f] §6Du hast §aHugo §6geheilt!", "Hugo, game mode SURVIVAL, health 20.0, food 20");
	}
}
