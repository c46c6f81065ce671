// Stand-in for Minecraft's CommandSourceStack: who runs a command, and with what permission level.
package net.minecraft.commands;

import net.minecraft.server.MinecraftServer;

public record CommandSourceStack(MinecraftServer getServer, int permissionLevel) {
	public boolean hasPermission(int level) {
		return permissionLevel >= level;
	}
}
