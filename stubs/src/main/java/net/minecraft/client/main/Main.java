// Stand-in for the game's start: one integrated server with the overworld and one player, that player's client,
// the world saved under --gameDir, and a console of typed lines, one action each.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Input;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;

/**
 * Builds one server, one player and one client in a single process and drives them from typed
 * console lines, where the game's Main parses its launch options and opens a window; the only
 * world state kept is attachments, in JSON.
 */
public final class Main {
	private static final Set<String> BLOCKS = Set.of("air", "stone", "water", "flowing_water");

	private final MinecraftServer server = new MinecraftServer();
	private final Minecraft client = new Minecraft();
	private final ServerPlayer player;
	private final PrintStream out;
	private int permissionLevel = 4;

	private Main(PrintStream out) {
		this.out = out;
		// The UUID comes from a fixed name, so it is the same on every run, not taken from an
		// account profile.
		player = new ServerPlayer(server.overworld(), UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8)));
		client.player = new LocalPlayer();
		client.gameMode = new MultiPlayerGameMode();
		new ServerGamePacketListenerImpl(player, client);
		server.getPlayerList().getPlayers().add(player);
	}

	public static void run(String[] args, BufferedReader in, PrintStream out) throws IOException {
		Path gameDir = Path.of(".");
		// Only --gameDir is read, and the last one given wins; the game's other launch options are
		// ignored here.
		for (int i = 0; i + 1 < args.length; i++) {
			if (args[i].equals("--gameDir")) {
				gameDir = Path.of(args[i + 1]);
			}
		}
		Path file = gameDir.resolve("world.json");
		Main game = new Main(out);
		game.printRegistrations();
		if (Files.exists(file)) {
			JsonObject world = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
			load(game.server.overworld(), world.getAsJsonObject("overworld"));
			load(game.player, world.getAsJsonObject("player"));
			out.println("loaded " + file);
		}
		// Ticks happen only when a line asks for them, not on the game's clock of twenty ticks a
		// second.
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) {
			game.execute(line.trim());
		}
		for (ServerPlayConnectionEvents.Disconnect handler : ServerPlayConnectionEvents.DISCONNECT.listeners()) {
			handler.onPlayDisconnect(game.player.connection, game.server);
		}
		JsonObject world = new JsonObject();
		world.add("overworld", save(game.server.overworld()));
		world.add("player", save(game.player));
		Files.createDirectories(gameDir);
		// Only persistent attachments are saved, as one JSON file, in place of the game's level
		// and player data files.
		Files.writeString(file, world.toString());
		out.println("saved " + file);
	}

	private void printRegistrations() {
		List<String> mixins = new ArrayList<>();
		for (Method method : Minecraft.class.getDeclaredMethods()) {
			MixinMerged merged = method.getAnnotation(MixinMerged.class);
			if (merged != null) {
				mixins.add(merged.mixin() + " in Minecraft." + method.getName());
			}
		}
		List<String> tabs = new ArrayList<>();
		BuiltInRegistries.CREATIVE_MODE_TAB.forEach(tab -> tabs.add(tab.getDisplayName().getString()));
		out.println("items " + list(BuiltInRegistries.ITEM) + ", creative tabs " + tabs);
		out.println("attachments " + list(AttachmentRegistry.ids()) + ", commands " + list(server.commands.getLiterals()));
		out.println("payloads " + list(PayloadTypeRegistry.playC2S().types()) + ", receivers "
				+ list(ServerPlayNetworking.receiverTypes()));
		out.println("end of server tick handlers " + ServerTickEvents.END_SERVER_TICK.listeners().size() + ", disconnect handlers "
				+ ServerPlayConnectionEvents.DISCONNECT.listeners().size() + ", HUD elements "
				+ list(HudElementRegistry.elements().keySet()) + ", mixins " + mixins);
	}

	private void execute(String line) {
		String[] words = line.split("\\s+");
		try {
			switch (words[0]) {
			case "" -> {
			}
			case "tick" -> {
				for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
					tick();
				}
			}
			case "mode" -> {
				GameType type = GameType.valueOf(words[1].toUpperCase(Locale.ROOT));
				player.gameMode.gameType = type;
				client.gameMode.gameType = type;
			}
			case "sprint" -> player.sprinting = words[1].equals("on");
			case "jump" -> {
				player.lastClientInput = new Input(true);
				tick();
				player.lastClientInput = new Input(false);
			}
			case "setblock" -> {
				if (!BLOCKS.contains(words[4])) {
					throw new IllegalArgumentException("unknown block " + words[4]);
				}
				server.overworld().setBlock(pos(words), words[4]);
			}
			case "look" -> {
				BlockPos pos = pos(words);
				Vec3 centre = new Vec3(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5);
				player.view = centre.subtract(player.getEyePosition(1.0F)).normalize();
			}
			case "give" -> player.setItemInHand(words[1].equals("empty") ? ItemStack.EMPTY
					: new ItemStack(item(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1));
			case "food" -> player.foodLevel = Integer.parseInt(words[1]);
			case "use" -> {
				client.options.keyUse.setDown(true);
				tick();
				release();
			}
			case "drink" -> drink();
			case "hud" -> hud();
			case "tab" -> {
				for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
					out.println("tab \"" + tab.getDisplayName().getString() + "\", icon " + name(tab.getIconItem())
							+ ", items " + tab.getDisplayItems().stream().map(Main::name).toList());
				}
			}
			case "status" -> status();
			case "op" -> permissionLevel = Integer.parseInt(words[1]);
			default -> {
				if (!line.startsWith("/")) {
					throw new IllegalArgumentException("unknown line: " + line);
				}
				// The source carries only the server and the level set by the op line, with none
				// of the position or entity a game command source has.
				server.commands.execute(line.substring(1), new CommandSourceStack(server, permissionLevel));
			}
			}
		} catch (CommandSyntaxException | RuntimeException e) {
			out.println("error: " + e.getMessage());
		}
		client.chat.forEach(message -> out.println("[chat] " + message));
		client.chat.clear();
	}

	/** A game tick: the client tick, then the server tick. */
	private void tick() {
		client.tick();
		server.tick();
	}

	/** Lets go of the use key, and ticks once so that the client sees it up. */
	private void release() {
		client.options.keyUse.setDown(false);
		tick();
	}

	private void drink() {
		player.startUsingItem();
		if (!player.isUsingItem()) {
			throw new IllegalArgumentException("nothing to drink in the main hand");
		}
		int ticks = 0;
		client.options.keyUse.setDown(true);
		while (player.isUsingItem()) {
			tick();
			ticks++;
		}
		release();
		out.println("drank in " + ticks + " ticks, hand " + player.getMainHandItem());
	}

	private void hud() {
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		for (HudElement element : HudElementRegistry.elements().values()) {
			element.render(graphics, new DeltaTracker() {
			});
		}
		graphics.draws.forEach(draw -> out.println("draw " + draw));
		out.println(graphics.draws.size() + " draws");
	}

	private void status() {
		print("server", player);
		print("client", client.player);
		print("overworld", server.overworld());
		out.println("food " + player.foodLevel + ", effects " + player.effects.values() + ", hand "
				+ player.getMainHandItem() + ", inventory " + player.inventory + ", mode "
				+ player.gameMode.getGameModeForPlayer());
		out.printf(Locale.ROOT, "jump strength %.2f%n", player.getAttribute(Attributes.JUMP_STRENGTH).getValue());
	}

	private void print(String owner, AttachmentTarget target) {
		target.attachments().forEach((type, value) -> out.println(owner + " " + type.identifier() + " " + encode(type, value)));
	}

	private static BlockPos pos(String[] words) {
		return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
	}

	private static Item item(String id) {
		Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(id));
		if (item == null) {
			throw new IllegalArgumentException("unknown item " + id);
		}
		return item;
	}

	private static String name(ItemStack stack) {
		return stack.getItem().getName().getString() + " (" + stack.getItem() + ")";
	}

	private static String list(Iterable<?> values) {
		List<String> names = new ArrayList<>();
		values.forEach(value -> names.add(String.valueOf(value)));
		return names.toString();
	}

	private static JsonObject save(AttachmentTarget target) {
		JsonObject json = new JsonObject();
		target.attachments().forEach((type, value) -> {
			if (type.persistenceCodec() != null) {
				json.add(type.identifier().toString(), (JsonElement) encode(type, value));
			}
		});
		return json;
	}

	private static void load(AttachmentTarget target, JsonObject json) {
		json.entrySet().forEach(entry -> {
			AttachmentType<?> type = AttachmentRegistry.get(Identifier.parse(entry.getKey()));
			if (type != null && type.persistenceCodec() != null) {
				attach(target, type, entry.getValue());
			}
		});
	}

	private static <A> void attach(AttachmentTarget target, AttachmentType<A> type, JsonElement json) {
		target.setAttached(type, type.persistenceCodec().decode(json));
	}

	@SuppressWarnings("unchecked")
	private static <A> Object encode(AttachmentType<A> type, Object value) {
		return type.persistenceCodec() == null ? value : type.persistenceCodec().encode((A) value);
	}
}
