/*
 * Holds the mutable per-player numbers that ThirstStaminaLogic reads and edits every tick, plus
 * the two codecs that save them to disk and send them to the client. All eight values are doubles,
 * including the 0 or 1 flags. They move in one fixed order through the constructor, copy and both
 * codecs.
 */
package net.quatabex;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

/**
 * Per-player state. The bars start at 200 and can be raised past that up to 240 or more. timer
 * counts ticks toward the next thirst loss. thirstEmpty and staminaEmpty are 0 or 1 flags, set
 * when a bar lands on 0, that pause thirst and stamina drain. The saturation fields are 0 or 1
 * flags set once a bar reaches 240.
 */
public class PlayerVars {
	public double timer;
	public double thirstEmpty;
	/**
	 * The thirst bar. A drink adds 50, and survival time removes 10 every 600 ticks.
	 */
	public double thirstBarOverlay;
	public double thirstBarSaturation;
	/**
	 * The stamina bar. A jump costs 10 and sprinting costs 2.5 per tick, while regeneration adds 1
	 * per tick until the bar reaches 240. It can drop below 0.
	 */
	public double staminaBarOverlay;
	public double staminaSaturation;
	public double staminaEmpty;
	public double stamina2;

	public PlayerVars() {
		this(0.0, 0.0, 200.0, 0.0, 200.0, 0.0, 0.0, 0.0);
	}

	public PlayerVars(double timer, double thirstEmpty, double thirstBarOverlay, double thirstBarSaturation,
			double staminaBarOverlay, double staminaSaturation, double staminaEmpty, double stamina2) {
		this.timer = timer;
		this.thirstEmpty = thirstEmpty;
		this.thirstBarOverlay = thirstBarOverlay;
		this.thirstBarSaturation = thirstBarSaturation;
		this.staminaBarOverlay = staminaBarOverlay;
		this.staminaSaturation = staminaSaturation;
		this.staminaEmpty = staminaEmpty;
		this.stamina2 = stamina2;
	}

	/**
	 * sync stores this copy as the attachment, so after a sync the object a caller edited and the
	 * stored object are separate.
	 */
	public PlayerVars copy() {
		return new PlayerVars(timer, thirstEmpty, thirstBarOverlay, thirstBarSaturation, staminaBarOverlay,
				staminaSaturation, staminaEmpty, stamina2);
	}

	public static final Codec<PlayerVars> CODEC = RecordCodecBuilder.create(instance -> instance
			.group(
					Codec.DOUBLE.fieldOf("timer").forGetter(v -> v.timer),
					Codec.DOUBLE.fieldOf("timer2").forGetter(v -> v.thirstEmpty),
					Codec.DOUBLE.fieldOf("thirst_bar_overlay").forGetter(v -> v.thirstBarOverlay),
					Codec.DOUBLE.fieldOf("thirstbarsaturation").forGetter(v -> v.thirstBarSaturation),
					Codec.DOUBLE.fieldOf("stamina_bar_overlay").forGetter(v -> v.staminaBarOverlay),
					Codec.DOUBLE.fieldOf("staminasaturation").forGetter(v -> v.staminaSaturation),
					Codec.DOUBLE.fieldOf("timer3").forGetter(v -> v.staminaEmpty),
					Codec.DOUBLE.fieldOf("stamina2").forGetter(v -> v.stamina2))
			.apply(instance,
					(timer, thirstEmpty, thirstBarOverlay, thirstBarSaturation, staminaBarOverlay, staminaSaturation,
							staminaEmpty, stamina2) -> new PlayerVars(timer, thirstEmpty, thirstBarOverlay,
									thirstBarSaturation, staminaBarOverlay, staminaSaturation, staminaEmpty, stamina2)));

	/**
	 * Writes eight doubles (64 bytes) without keys. The reader relies on Java evaluating
	 * constructor arguments left to right, so the write order, the read order and the
	 * constructor's parameter order must stay identical.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVars> STREAM_CODEC = StreamCodec.of(
			(buf, v) -> {
				buf.writeDouble(v.timer);
				buf.writeDouble(v.thirstEmpty);
				buf.writeDouble(v.thirstBarOverlay);
				buf.writeDouble(v.thirstBarSaturation);
				buf.writeDouble(v.staminaBarOverlay);
				buf.writeDouble(v.staminaSaturation);
				buf.writeDouble(v.staminaEmpty);
				buf.writeDouble(v.stamina2);
			},
			buf -> new PlayerVars(
					buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(),
					buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble()));
}
