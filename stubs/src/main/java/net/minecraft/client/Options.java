// Stand-in for Minecraft's Options.
package net.minecraft.client;

public class Options {
	public final KeyMapping keyUse = new KeyMapping();
}
