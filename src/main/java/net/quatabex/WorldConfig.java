/*
 * Holds two world-wide switches, both true by default, that the commands set and the thirst and
 * stamina rules read.
 */
package net.quatabex;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class WorldConfig {
	public boolean jumpingConsumesStamina;
	public boolean waterInflictsPoison;

	public WorldConfig() {
		this(true, true);
	}

	public WorldConfig(boolean jumpingConsumesStamina, boolean waterInflictsPoison) {
		this.jumpingConsumesStamina = jumpingConsumesStamina;
		this.waterInflictsPoison = waterInflictsPoison;
	}

	/**
	 * The two fields feed the two-argument constructor in the order they are listed; the key
	 * strings are the saved format.
	 */
	public static final Codec<WorldConfig> CODEC = RecordCodecBuilder.create(instance -> instance
			.group(
					Codec.BOOL.fieldOf("Jumping_consumes_stamina").forGetter(c -> c.jumpingConsumesStamina),
					Codec.BOOL.fieldOf("water_inflicts_poison").forGetter(c -> c.waterInflictsPoison))
			.apply(instance, WorldConfig::new));
}
