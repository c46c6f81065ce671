// Stand-in for Minecraft's Commands.
package net.minecraft.commands;

import java.util.function.Predicate;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

/**
 * Builds command literals and permission checks; CommandSelection has only INTEGRATED here, where
 * the game's enum also has ALL and DEDICATED.
 */
public final class Commands {
	public static final int LEVEL_GAMEMASTERS = 2;

	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
		return new LiteralArgumentBuilder<>(name);
	}

	public static Predicate<CommandSourceStack> hasPermission(int level) {
		return source -> source.hasPermission(level);
	}

	public enum CommandSelection {
		INTEGRATED
	}
}
