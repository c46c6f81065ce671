// Stand-in for Minecraft's MinecraftServer: the overworld, the players, commands and the server tick.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;

/**
 * Registers mod commands at construction with a null build context, and ticks only when called,
 * unlike the game's server, which runs its own tick loop on a thread.
 */
public class MinecraftServer {
	public final Queue<Runnable> receivedPackets = new ArrayDeque<>();
	public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
	private final ServerLevel overworld = new ServerLevel(this);
	private final PlayerList playerList = new PlayerList();

	public MinecraftServer() {
		for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.listeners()) {
			callback.register(commands, null, Commands.CommandSelection.INTEGRATED);
		}
	}

	public ServerLevel overworld() {
		return overworld;
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	/** Handles the packets received, ticks the players, then runs the end-of-tick handlers. */
	public void tick() {
		for (Runnable packet; (packet = receivedPackets.poll()) != null;) {
			packet.run();
		}
		for (ServerPlayer player : playerList.getPlayers()) {
			player.tick();
		}
		for (ServerTickEvents.EndTick handler : ServerTickEvents.END_SERVER_TICK.listeners()) {
			handler.onEndTick(this);
		}
	}
}
