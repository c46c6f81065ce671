// Stand-in for Minecraft's MobEffects: the effects the mod gives, by name.
package net.minecraft.world.effect;

public final class MobEffects {
	public static final String SLOWNESS = "slowness";
	public static final String POISON = "poison";
}
