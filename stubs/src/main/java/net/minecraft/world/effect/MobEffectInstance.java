// Stand-in for Minecraft's MobEffectInstance: an effect that counts down each tick.
package net.minecraft.world.effect;

public class MobEffectInstance {
	private final String effect;
	private int duration;
	private final int amplifier;

	public MobEffectInstance(String effect, int duration, int amplifier) {
		this.effect = effect;
		this.duration = duration;
		// As in the game, a level outside 0 to 255 is clamped into that range.
		this.amplifier = Math.max(0, Math.min(255, amplifier));
	}

	public String getEffect() {
		return effect;
	}

	/** A stronger effect, or as strong and longer, replaces the one running. */
	public boolean replaces(MobEffectInstance running) {
		return amplifier > running.amplifier || amplifier == running.amplifier && duration > running.duration;
	}

	/** Counts one tick down; false once the effect has run out. */
	public boolean tick() {
		// Duration -1 runs out at once here; in the game it never does.
		return --duration > 0;
	}

	@Override
	public String toString() {
		return effect + " " + duration + "/" + amplifier;
	}
}
