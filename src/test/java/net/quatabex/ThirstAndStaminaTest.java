/*
 * Runs the mod end to end and checks what the game printed, picking lines by prefix. Play calls
 * within one test share its game directory, so a later start loads what the earlier one saved, and
 * seed replaces that world with chosen player values. Status gives the server's and client's
 * copies of the player values as JSON, plus a food line with effects, hand, inventory and game
 * mode.
 */
package net.quatabex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

/**
 * Each test starts the game with the mod through the stand-in loader and types console lines into it.
 */
class ThirstAndStaminaTest {
	@TempDir
	Path gameDir;

	private String play(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Console lines are joined by newlines into one input stream, and output is written and
		// read back as UTF-8.
		Launcher.launch(new String[] { "--gameDir", gameDir.toString() },
				new BufferedReader(new StringReader(String.join("\n", lines))),
				new PrintStream(out, true, StandardCharsets.UTF_8));
		return out.toString(StandardCharsets.UTF_8);
	}

	/** Saves a world with these player values, for the next start to load. */
	private void seed(double timer, double thirst, double thirstFull, double stamina) throws Exception {
		// Doubles print like 599.0; RecordCodecBuilder's decoder throws on any field key absent
		// from this object.
		Files.writeString(gameDir.resolve("world.json"), "{\"overworld\":{},\"player\":{\"thirst_and_stamina_bar:player_vars\":"
				+ "{\"timer\":" + timer + ",\"timer2\":0,\"thirst_bar_overlay\":" + thirst + ",\"thirstbarsaturation\":"
				+ thirstFull + ",\"stamina_bar_overlay\":" + stamina + ",\"staminasaturation\":0,\"timer3\":0,\"stamina2\":0}}}");
	}

	/** The last line that starts with the prefix. */
	private static String last(String out, String prefix) {
		String found = "";
		for (String line : out.split("\n")) {
			if (line.startsWith(prefix)) {
				found = line;
			}
		}
		return found;
	}

	/** A field of the player's values as the server holds them, in the n-th status (-1 for the last). */
	private static double bar(String out, int n, String field) {
		// Only server lines are indexed, so n counts status reports; with five reports, n = -2
		// picks index 5 - 2 = 3.
		List<String> lines = Arrays.stream(out.split("\n")).filter(line -> line.startsWith("server ")).toList();
		// Quotes on both sides of the name keep timer from matching timer2; the value may be
		// negative or decimal.
		Matcher m = Pattern.compile("\"" + field + "\":(-?[0-9.]+)").matcher(lines.get(n < 0 ? lines.size() + n : n));
		assertTrue(m.find(), out);
		return Double.parseDouble(m.group(1));
	}

	private static String effects(String out) {
		return last(out, "food ");
	}

	@Test
	void startRegistersEverything() throws Exception {
		String out = play();
		assertTrue(out.contains("thirst_and_stamina_bar:purifiedwater, thirst_and_stamina_bar:dirtywaterbottel]"), out);
		assertTrue(out.contains("creative tabs [Thirst and Stamina]"), out);
		assertTrue(out.contains("attachments [thirst_and_stamina_bar:player_vars, thirst_and_stamina_bar:world_config]"), out);
		// The expected list is in sorted order, in which uppercase J comes before lowercase w, as
		// the dispatcher's TreeMap keeps its literals.
		assertTrue(out.contains("commands [config_Jumping_consumes_stamina_false, config_Jumping_consumes_stamina_true, "
				+ "config_water_inflicts_poison_false, config_water_inflicts_poison_true]"), out);
		assertTrue(out.contains("payloads [Type[id=thirst_and_stamina_bar:water_touch]], receivers [Type[id=thirst_and_stamina_bar:water_touch]]"), out);
		assertTrue(out.contains("end of server tick handlers 1, disconnect handlers 1, HUD elements [thirst_and_stamina_bar:thirst_stamina_hud]"), out);
		assertTrue(out.contains("mixins [net.quatabex.mixin.client.MinecraftClientTickMixin in Minecraft."), out);
	}

	@Test
	void drinkingPurifiedWater() throws Exception {
		String out = play("give thirst_and_stamina_bar:purifiedwater", "food 10", "drink", "status");
		// Thirst goes from its starting 200 to 250 and food from 10 to 11, with the emptied bottle
		// left in hand.
		assertEquals(250, bar(out, -1, "thirst_bar_overlay"));
		assertEquals("food 11, effects [], hand 1 minecraft:glass_bottle, inventory [], mode SURVIVAL", effects(out));
	}

	@Test
	void drinkingDirtyWater() throws Exception {
		String out = play("give thirst_and_stamina_bar:dirtywaterbottel 2", "food 10", "drink", "status",
				"/config_water_inflicts_poison_false", "drink", "status");
		assertTrue(out.contains("food 10, effects [poison 119/1], hand 1 thirst_and_stamina_bar:dirtywaterbottel, inventory [1 minecraft:glass_bottle]"), out);
		assertEquals(250, bar(out, -1, "thirst_bar_overlay"));
		// With water poison off the second drink adds none: the first poison runs down from 119 to
		// 86 instead of starting over.
		assertEquals("food 10, effects [poison 86/1], hand 1 minecraft:glass_bottle, inventory [1 minecraft:glass_bottle], mode SURVIVAL", effects(out));
	}

	@Test
	void creativeTab() throws Exception {
		assertTrue(play("tab").contains("tab \"Thirst and Stamina\", icon Purified Water (thirst_and_stamina_bar:purifiedwater), "
				+ "items [Purified Water (thirst_and_stamina_bar:purifiedwater), Dirty Water Bottle (thirst_and_stamina_bar:dirtywaterbottel)]"));
	}

	@Test
	void thirstDrainsEvery600TicksInSurvivalAndPausesAtZero() throws Exception {
		// The 600th survival tick drains 10, from 200 to 190, and 600 ticks in creative drain
		// nothing.
		String out = play("tick 599", "status", "tick", "status", "mode creative", "tick 600", "status");
		assertEquals(200, bar(out, 0, "thirst_bar_overlay"));
		assertEquals(190, bar(out, 1, "thirst_bar_overlay"));
		assertEquals(190, bar(out, -1, "thirst_bar_overlay"));
		// Seeded one tick before a drain at thirst 10; after 1201 ticks thirst and timer both read
		// 0 and timer2 reads 1.
		seed(599, 10, 0, 200);
		out = play("tick", "status", "tick 1200", "status");
		assertEquals(0, bar(out, -1, "thirst_bar_overlay"));
		assertEquals(0, bar(out, -1, "timer"));
		assertEquals(1, bar(out, -1, "timer2"));
	}

	@Test
	void staminaDrainsWhileSprintingAndRefills() throws Exception {
		String out = play("sprint on", "tick 40", "status", "sprint off", "tick 10", "status");
		// Refill is one per tick once sprinting stops: ten ticks take stamina from 140 to 150.
		assertEquals(140, bar(out, -2, "stamina_bar_overlay"));
		assertEquals(150, bar(out, -1, "stamina_bar_overlay"));
		seed(0, 200, 0, -5);
		// Refill also runs in creative and below zero: -5 plus three ticks gives -2.
		assertEquals(-2, bar(play("mode creative", "tick 3", "status"), -1, "stamina_bar_overlay"));
	}

	@Test
	void jumpingCostsStaminaOncePerPressFromTheGroundOutOfWater() throws Exception {
		// Out of water these inputs leave stamina at 184; after water is placed at 0 64 0 the
		// jumps cost nothing and it rises to 187.
		String out = play("jump", "jump", "tick", "jump", "status", "setblock 0 64 0 water", "jump", "tick", "jump", "status");
		assertEquals(184, bar(out, -2, "stamina_bar_overlay"));
		assertEquals(187, bar(out, -1, "stamina_bar_overlay"));
	}

	@Test
	void exhaustionEffectsAndTheJumpPenaltyFollowTheJumpSetting() throws Exception {
		seed(0, 0, 0, 0);
		String out = play("/config_water_inflicts_poison_false", "tick", "status", "tick", "status");
		// With zero thirst and stamina, poison and slowness apply even with water poison off, and
		// jump strength reads 0.32 at the first status and 0.42 at the second.
		assertTrue(out.contains("effects [poison 40/3, slowness 60/2], hand empty, inventory [], mode SURVIVAL\njump strength 0.32"), out);
		assertEquals("jump strength 0.42", last(out, "jump strength "));
		seed(0, 0, 0, 0);
		out = play("/config_Jumping_consumes_stamina_false", "tick", "status");
		assertTrue(effects(out).contains("effects [poison 40/3, slowness 60/2]"), out);
		assertEquals("jump strength 0.42", last(out, "jump strength "));
	}

	@Test
	void drinkingFromWaterByHand() throws Exception {
		seed(0, 100, 0, 200);
		String out = play("use", "status", "setblock 0 64 3 water", "look 0 64 3", "give minecraft:glass_bottle", "use",
				"status", "give empty", "use", "status");
		// With a glass bottle in hand, use leaves thirst at 100; with the hand emptied, use on the
		// water raises it to 150 and poisons.
		assertEquals(100, bar(out, -2, "thirst_bar_overlay"));
		assertEquals(150, bar(out, -1, "thirst_bar_overlay"));
		assertTrue(effects(out).contains("effects [poison 158/3]"), out);
	}

	@Test
	void waterOutOfReachOrBehindStoneIsNotDrunk() throws Exception {
		seed(0, 100, 0, 200);
		// Water at 0 64 6 is out of reach and water at 0 64 3 is behind stone at 0 64 2, so thirst
		// stays 100.
		String out = play("setblock 0 64 6 water", "look 0 64 6", "use", "setblock 0 64 3 water", "setblock 0 64 2 stone",
				"look 0 64 3", "use", "status");
		assertEquals(100, bar(out, -1, "thirst_bar_overlay"));
		assertTrue(effects(out).contains("effects []"), out);
	}

	@Test
	void thirstGainSetsAndClearsTheFullFlag() throws Exception {
		seed(599, 240, 1, 200);
		String out = play("setblock 0 64 3 water", "look 0 64 3", "/config_water_inflicts_poison_false", "tick", "status",
				"use", "status", "use", "status");
		// Seeded full at 240 one tick before a drain: the drain clears the flag at 230, the first
		// use sets it at 280, and the second adds nothing.
		assertEquals(230, bar(out, 0, "thirst_bar_overlay"));
		assertEquals(0, bar(out, 0, "thirstbarsaturation"));
		assertEquals(280, bar(out, 1, "thirst_bar_overlay"));
		assertEquals(1, bar(out, 1, "thirstbarsaturation"));
		assertEquals(280, bar(out, -1, "thirst_bar_overlay"));
		assertTrue(effects(out).contains("effects []"), out);
	}

	@Test
	void jumpSettingOffMakesJumpsFree() throws Exception {
		String out = play("/config_Jumping_consumes_stamina_false", "jump", "status");
		assertEquals(201, bar(out, -1, "stamina_bar_overlay"));
	}

	@Test
	void configCommandsNeedGamemasterPermissionAndTellEveryone() throws Exception {
		// At permission level 1 the command fails as if unknown; at level 2 both commands run and
		// each is announced in chat.
		String out = play("op 1", "/config_Jumping_consumes_stamina_false", "status", "op 2",
				"/config_Jumping_consumes_stamina_false", "/config_water_inflicts_poison_false", "status");
		assertTrue(out.contains("error: Unknown or incomplete command: config_Jumping_consumes_stamina_false"), out);
		assertTrue(out.contains("[chat] Jumping consumes stamina false\n[chat] water inflicts poison false"), out);
		// The status after the refused command would show this pair had the refusal changed the
		// setting.
		assertFalse(out.contains("\"Jumping_consumes_stamina\":false,\"water_inflicts_poison\":true"), out);
		assertTrue(last(out, "overworld ").endsWith("{\"Jumping_consumes_stamina\":false,\"water_inflicts_poison\":false}"), out);
	}

	@Test
	void hudDrawsBarsInSurvivalOnly() throws Exception {
		seed(0, 55, 0, 200);
		String out = play("hud", "mode creative", "hud");
		// Splitting and subtracting one counts matches only while text follows the last one, as
		// split drops trailing empty strings; mediagota2.png does not end in gota.png and is not
		// counted.
		assertEquals(2, out.split("gota.png 2\\d\\d 170 9x9").length - 1, out);
		assertTrue(out.contains("draw thirst_and_stamina_bar:textures/screens/mediagota2.png 280 170 9x9\n"), out);
		assertEquals(9, out.split("screens/rayo.png").length - 1, out);
		assertTrue(out.contains("\n33 draws\n0 draws\n"), out);
		assertFalse(out.contains("missing"), out);
	}

	@Test
	void barsAndSettingsAreSavedAndSyncedToTheClient() throws Exception {
		play("jump", "/config_water_inflicts_poison_false");
		String out = play("status");
		// The second start loads the first one's save: stamina 191 after one jump, and water
		// poison still off.
		assertTrue(out.contains("loaded "), out);
		assertEquals(191, bar(out, -1, "stamina_bar_overlay"));
		// Both prefixes, server or client plus a space, are seven characters, so everything after
		// them must match exactly.
		assertEquals(last(out, "server ").substring(7), last(out, "client ").substring(7));
		assertTrue(last(out, "overworld ").endsWith("{\"Jumping_consumes_stamina\":true,\"water_inflicts_poison\":false}"), out);
	}
}
