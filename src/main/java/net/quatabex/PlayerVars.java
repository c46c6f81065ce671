package net.quatabex;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

/**
 * Per-player state. The bars start at 200 and can be raised past that up to 240 or more. timer
 * counts ticks toward the next thirst loss. timer2 and timer3 are 0 or 1 flags that pause thirst
 * and stamina drain. The saturation fields are 0 or 1 flags set once a bar reaches 240.
 */
public class PlayerVars {
	public double timer;
	public double timer2;
	public double thirstBarOverlay;
	public double thirstBarSaturation;
	public double staminaBarOverlay;
	public double staminaSaturation;
	public double timer3;
	public double stamina2;

	public PlayerVars() {
		this(0.0, 0.0, 200.0, 0.0, 200.0, 0.0, 0.0, 0.0);
	}

	public PlayerVars(double timer, double timer2, double thirstBarOverlay, double thirstBarSaturation,
			double staminaBarOverlay, double staminaSaturation, double timer3, double stamina2) {
		this.timer = timer;
		this.timer2 = timer2;
		this.thirstBarOverlay = thirstBarOverlay;
		this.thirstBarSaturation = thirstBarSaturation;
		this.staminaBarOverlay = staminaBarOverlay;
		this.staminaSaturation = staminaSaturation;
		this.timer3 = timer3;
		this.stamina2 = stamina2;
	}

	/**
	 * Passes a fresh instance to setAttached, so the attachment sees a new value and syncs it even
	 * though the old instance was changed in place.
	 */
	public PlayerVars copy() {
		return new PlayerVars(timer, timer2, thirstBarOverlay, thirstBarSaturation, staminaBarOverlay,
				staminaSaturation, timer3, stamina2);
	}

	/**
	 * The field names are part of saved data; renaming one makes old saves fail to decode that
	 * field.
	 */
	public static final Codec<PlayerVars> CODEC = RecordCodecBuilder.create(instance -> instance
			.group(
					Codec.DOUBLE.fieldOf("timer").forGetter(v -> v.timer),
					Codec.DOUBLE.fieldOf("timer2").forGetter(v -> v.timer2),
					Codec.DOUBLE.fieldOf("thirst_bar_overlay").forGetter(v -> v.thirstBarOverlay),
					Codec.DOUBLE.fieldOf("thirstbarsaturation").forGetter(v -> v.thirstBarSaturation),
					Codec.DOUBLE.fieldOf("stamina_bar_overlay").forGetter(v -> v.staminaBarOverlay),
					Codec.DOUBLE.fieldOf("staminasaturation").forGetter(v -> v.staminaSaturation),
					Codec.DOUBLE.fieldOf("timer3").forGetter(v -> v.timer3),
					Codec.DOUBLE.fieldOf("stamina2").forGetter(v -> v.stamina2))
			.apply(instance,
					(timer, timer2, thirstBarOverlay, thirstBarSaturation, staminaBarOverlay, staminaSaturation, timer3,
							stamina2) -> new PlayerVars(timer, timer2, thirstBarOverlay, thirstBarSaturation,
									staminaBarOverlay, staminaSaturation, timer3, stamina2)));

	/**
	 * Read order must match write order exactly, since the stream carries eight bare doubles with
	 * no field names.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVars> STREAM_CODEC = StreamCodec.of(
			(buf, v) -> {
				buf.writeDouble(v.timer);
				buf.writeDouble(v.timer2);
				buf.writeDouble(v.thirstBarOverlay);
				buf.writeDouble(v.thirstBarSaturation);
				buf.writeDouble(v.staminaBarOverlay);
				buf.writeDouble(v.staminaSaturation);
				buf.writeDouble(v.timer3);
				buf.writeDouble(v.stamina2);
			},
			buf -> new PlayerVars(
					buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(),
					buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble()));
}
