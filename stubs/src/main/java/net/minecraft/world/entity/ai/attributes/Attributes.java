// Stand-in for Minecraft's Attributes: the attributes the mod changes, by name.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
	public static final String JUMP_STRENGTH = "jump_strength";
}
