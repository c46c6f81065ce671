/*
 * Registers four argument-free operator commands that set the two WorldConfig flags through
 * ThirstStaminaLogic and announce the result to every online player. Each literal fixes both the
 * flag and the value, so each flag has a true command and a false command.
 */
package net.quatabex;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public final class ModCommands {
	private ModCommands() {
	}

	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		// Sources below the gamemaster permission level cannot see or run any of these commands.
		dispatcher.register(Commands.literal("config_Jumping_consumes_stamina_false")
				.requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
				.executes(ctx -> setJump(ctx.getSource(), false, "Jumping consumes stamina false")));

		dispatcher.register(Commands.literal("config_Jumping_consumes_stamina_true")
				.requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
				.executes(ctx -> setJump(ctx.getSource(), true, "Jumping consumes stamina true")));

		dispatcher.register(Commands.literal("config_water_inflicts_poison_false")
				.requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
				.executes(ctx -> setWater(ctx.getSource(), false, "water inflicts poison false")));

		dispatcher.register(Commands.literal("config_water_inflicts_poison_true")
				.requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
				.executes(ctx -> setWater(ctx.getSource(), true, "water inflicts poison true")));
	}

	/**
	 * The flag lives on the overworld, so one change covers every dimension. The false argument to
	 * broadcastSystemMessage sends the text to chat rather than the action bar, and 0 is returned
	 * as the command result.
	 */
	private static int setJump(CommandSourceStack source, boolean value, String message) {
		MinecraftServer server = source.getServer();
		ThirstStaminaLogic.setJumpingConsumesStamina(server, value);
		server.getPlayerList().broadcastSystemMessage(Component.literal(message), false);
		return 0;
	}

	private static int setWater(CommandSourceStack source, boolean value, String message) {
		MinecraftServer server = source.getServer();
		ThirstStaminaLogic.setWaterInflictsPoison(server, value);
		server.getPlayerList().broadcastSystemMessage(Component.literal(message), false);
		return 0;
	}
}
