/*
 * Runs the server-side thirst and stamina rules. Each tick, serverTick applies penalties, detects
 * jumps, drains and regenerates stamina, then drains thirst, in that order. The drink and
 * water-touch handlers refill thirst. Each step re-reads PlayerVars through vars and writes it
 * back through sync, so later steps see earlier changes. Settings come from the single WorldConfig
 * on the overworld.
 */
package net.quatabex;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public final class ThirstStaminaLogic {
	private ThirstStaminaLogic() {
	}

	/**
	 * Stores each player's state from the previous tick so that a held jump key counts only once;
	 * onDisconnect removes the entries.
	 */
	private static final Map<UUID, Boolean> PREV_JUMP = new HashMap<>();
	private static final Map<UUID, Boolean> PREV_ON_GROUND = new HashMap<>();

	private static final Identifier EMPTY_STAMINA_JUMP = Identifier.fromNamespaceAndPath("thirst_and_stamina_bar",
			"empty_stamina_jump");

	private static PlayerVars vars(ServerPlayer player) {
		return player.getAttachedOrCreate(ModAttachments.PLAYER_VARS);
	}

	private static void sync(ServerPlayer player, PlayerVars v) {
		player.setAttached(ModAttachments.PLAYER_VARS, v.copy());
	}

	private static WorldConfig config(ServerPlayer player) {
		return player.level().getServer().overworld().getAttachedOrCreate(ModAttachments.WORLD_CONFIG);
	}

	private static GameType gameMode(ServerPlayer player) {
		return player.gameMode.getGameModeForPlayer();
	}

	/**
	 * Penalties run first, so they use bar values from the end of the previous tick.
	 */
	public static void serverTick(ServerPlayer player) {
		staminaEffects(player);
		detectJump(player);
		staminaDuration(player);
		thirstSaturation(player);
	}

	public static void onDisconnect(UUID id) {
		PREV_JUMP.remove(id);
		PREV_ON_GROUND.remove(id);
	}

	private static void staminaEffects(ServerPlayer player) {
		PlayerVars v = vars(player);
		// Slowness lasts 60 ticks and poison lasts 40, and both are re-added every tick. They
		// therefore last as long as the bar stays at or below 0 and end shortly after it recovers.
		if (v.staminaBarOverlay <= 0) {
			player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 60, 2));
			if (config(player).jumpingConsumesStamina) {
				// Effect levels can't go below 0, so a modifier takes 0.1 off the jump strength while
				// stamina is empty.
				player.getAttribute(Attributes.JUMP_STRENGTH).addOrUpdateTransientModifier(
						new AttributeModifier(EMPTY_STAMINA_JUMP, -0.1, AttributeModifier.Operation.ADD_VALUE));
			}
		} else {
			// The modifier is removed only once stamina is above 0. Turning the setting off while
			// stamina is empty leaves the modifier in place until then.
			player.getAttribute(Attributes.JUMP_STRENGTH).removeModifier(EMPTY_STAMINA_JUMP);
		}
		if (v.thirstBarOverlay <= 0) {
			player.addEffect(new MobEffectInstance(MobEffects.POISON, 40, 3));
		}
	}

	// A jump is a fresh press of the jump key while on (or just leaving) the ground.
	private static void detectJump(ServerPlayer player) {
		UUID id = player.getUUID();
		boolean jumpInput = player.getLastClientInput().jump();
		boolean onGround = player.onGround();
		boolean prevJump = PREV_JUMP.getOrDefault(id, false);
		// On a player's first tick, the previous ground state defaults to the current one.
		// Accepting the previous ground state counts a press that arrives just after leaving the
		// ground: jump false then true, with onGround false and prevOnGround true, triggers
		// onJump.
		boolean prevOnGround = PREV_ON_GROUND.getOrDefault(id, onGround);
		if (jumpInput && !prevJump && (onGround || prevOnGround) && !player.isInWater() && !player.onClimbable()) {
			onJump(player);
		}
		PREV_JUMP.put(id, jumpInput);
		PREV_ON_GROUND.put(id, onGround);
	}

	private static void onJump(ServerPlayer player) {
		if (!config(player).jumpingConsumesStamina) {
			return;
		}
		GameType gm = gameMode(player);
		if (gm != GameType.SURVIVAL && gm != GameType.ADVENTURE) {
			return;
		}
		PlayerVars v = vars(player);
		// While stamina is empty (staminaEmpty = 1), jumps cost nothing.
		if (v.staminaEmpty != 0) {
			return;
		}
		// A full bar of 200 allows 20 jumps. The flag is set only when the bar lands exactly on 0;
		// a bar of 5 goes to -5 and the flag stays 0.
		v.staminaBarOverlay -= 10;
		if (v.staminaBarOverlay == 0) {
			v.staminaEmpty = 1;
		}
		sync(player, v);
	}

	private static void staminaDuration(ServerPlayer player) {
		GameType gm = gameMode(player);
		PlayerVars v = vars(player);
		boolean changed = false;
		if (gm == GameType.SURVIVAL || gm == GameType.ADVENTURE) {
			if (v.staminaEmpty == 0 && player.isSprinting()) {
				// Regeneration below still adds 1 in the same tick, so an unsaturated bar falls
				// 1.5 per sprinting tick: 200 ends the tick at 198.5.
				v.staminaBarOverlay -= 2.5;
				if (v.staminaBarOverlay == 0) {
					v.staminaEmpty = 1;
				}
				changed = true;
			}
			// Any non-zero bar clears the empty flag right away, including negative values.
			if (v.staminaBarOverlay != 0) {
				v.staminaEmpty = 0;
				changed = true;
			}
			if (v.staminaSaturation == 0) {
				v.staminaBarOverlay += 1;
				if (v.staminaBarOverlay >= 240) {
					v.staminaSaturation = 1;
				}
				changed = true;
			}
			if (v.staminaBarOverlay < 240) {
				v.staminaSaturation = 0;
				changed = true;
			}
		}
		// Runs in every game mode, so -5 reaches 0 after 5 ticks outside survival and adventure.
		// In those two modes, a bar that is not sprinting also gets regeneration and climbs 2 per
		// tick.
		if (v.staminaBarOverlay < 0) {
			v.staminaBarOverlay += 1;
			changed = true;
		}
		if (changed) {
			sync(player, v);
		}
	}

	private static void thirstSaturation(ServerPlayer player) {
		GameType gm = gameMode(player);
		if (gm == GameType.SURVIVAL) {
			PlayerVars v = vars(player);
			boolean changed = false;
			if (v.thirstEmpty == 0) {
				v.timer += 1;
				// At 20 ticks per second, 600 ticks is 30 seconds, so a bar of 200 needs 20 drops,
				// or 12000 ticks, to reach 0.
				if (v.timer == 600) {
					v.thirstBarOverlay -= 10;
					v.timer = 0;
					if (v.thirstBarOverlay == 0) {
						v.thirstEmpty = 1;
					}
				}
				changed = true;
			}
			// Once the bar reaches 0 and sets thirstEmpty, the timer stops and the bar stays at 0.
			// A drink makes the bar non-zero, and this check then clears the flag.
			if (v.thirstBarOverlay != 0) {
				v.thirstEmpty = 0;
				changed = true;
			}
			// A bar drained below 240 is no longer full, so the next drink adds to it again.
			if (v.thirstBarOverlay < 240) {
				v.thirstBarSaturation = 0;
				changed = true;
			}
			if (changed) {
				sync(player, v);
			}
		}
	}

	/**
	 * Adds 50 only while the bar is not marked full, so the bar can overshoot 240: 200 becomes
	 * 250, and later drinks add nothing until drain brings it below 240.
	 */
	private static void restoreThirst(PlayerVars v) {
		if (v.thirstBarSaturation == 0) {
			v.thirstBarOverlay += 50;
			if (v.thirstBarOverlay >= 240) {
				v.thirstBarSaturation = 1;
			}
		}
		if (v.thirstBarOverlay < 240) {
			v.thirstBarSaturation = 0;
		}
	}

	public static void onDrinkPurified(ServerPlayer player) {
		PlayerVars v = vars(player);
		restoreThirst(v);
		sync(player, v);
	}

	public static void onDrinkDirty(ServerPlayer player) {
		PlayerVars v = vars(player);
		restoreThirst(v);
		sync(player, v);
		if (config(player).waterInflictsPoison) {
			player.addEffect(new MobEffectInstance(MobEffects.POISON, 120, 1));
		}
	}

	public static void onWaterTouch(ServerPlayer player) {
		Level level = player.level();
		Vec3 from = player.getEyePosition(1.0F);
		// The ray reaches 4.5 blocks from the eyes along the view direction and stops at block
		// outlines and at source fluid blocks only.
		Vec3 to = from.add(player.getViewVector(1.0F).scale(4.5));
		BlockHitResult hit = level.clip(new ClipContext(from, to,
				ClipContext.Block.OUTLINE, ClipContext.Fluid.SOURCE_ONLY, player));
		BlockPos pos = hit.getBlockPos();
		if (level.getFluidState(pos).createLegacyBlock().getBlock() == Blocks.WATER) {
			PlayerVars v = vars(player);
			restoreThirst(v);
			sync(player, v);
			if (config(player).waterInflictsPoison) {
				player.addEffect(new MobEffectInstance(MobEffects.POISON, 160, 3));
			}
		}
	}

	public static void setJumpingConsumesStamina(MinecraftServer server, boolean value) {
		// Edits the stored overworld config and writes it back; config reads this same attachment,
		// so every player sees the change on their next tick.
		WorldConfig cfg = server.overworld().getAttachedOrCreate(ModAttachments.WORLD_CONFIG);
		cfg.jumpingConsumesStamina = value;
		server.overworld().setAttached(ModAttachments.WORLD_CONFIG, cfg);
	}

	public static void setWaterInflictsPoison(MinecraftServer server, boolean value) {
		WorldConfig cfg = server.overworld().getAttachedOrCreate(ModAttachments.WORLD_CONFIG);
		cfg.waterInflictsPoison = value;
		server.overworld().setAttached(ModAttachments.WORLD_CONFIG, cfg);
	}
}
