// Stand-in for Minecraft's Blocks: the blocks a fluid turns into.
package net.minecraft.world.level.block;

public final class Blocks {
	public static final Block AIR = new Block();
	public static final Block WATER = new Block();
}
