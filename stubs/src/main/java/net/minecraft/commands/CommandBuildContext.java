// Stand-in for Minecraft's CommandBuildContext; the mod's commands take nothing from it.
package net.minecraft.commands;

public interface CommandBuildContext {
}
