// Stand-in for Minecraft's ServerPlayer: standing at a position with no physics, looking along a view vector.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.core.BlockPos;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Input;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * Its tick only counts down effects and the item in use; the game's player tick also moves the
 * player, heals and syncs state.
 */
public class ServerPlayer extends LivingEntity {
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
	public final Map<String, MobEffectInstance> effects = new TreeMap<>();
	public final List<ItemStack> inventory = new ArrayList<>();
	public ServerGamePacketListenerImpl connection;
	public Input lastClientInput = new Input(false);
	public boolean sprinting;
	public int foodLevel = 20;
	public Vec3 position = new Vec3(0.5, 64, 0.5);
	public Vec3 view = new Vec3(0, 0, 1);
	private final ServerLevel level;
	private final UUID uuid;
	private int useItemRemaining;

	public ServerPlayer(ServerLevel level, UUID uuid) {
		this.level = level;
		this.uuid = uuid;
	}

	public ServerLevel level() {
		return level;
	}

	public UUID getUUID() {
		return uuid;
	}

	public Input getLastClientInput() {
		return lastClientInput;
	}

	/**
	 * Always on the ground here, whatever the position.
	 */
	public boolean onGround() {
		return true;
	}

	public boolean isInWater() {
		return level.getFluidState(BlockPos.containing(position)).water();
	}

	/**
	 * Never climbing here; the game checks the block at the player's feet.
	 */
	public boolean onClimbable() {
		return false;
	}

	public boolean isSprinting() {
		return sprinting;
	}

	public Vec3 getEyePosition(float partialTick) {
		return position.add(new Vec3(0, 1.62, 0));
	}

	public Vec3 getViewVector(float partialTick) {
		return view;
	}

	public void addEffect(MobEffectInstance effect) {
		effects.merge(effect.getEffect(), effect, (running, added) -> added.replaces(running) ? added : running);
	}

	public void eat(FoodProperties food) {
		// Only nutrition is added, capped at 20; saturation is ignored here, unlike the game's
		// food data.
		foodLevel = Math.min(20, foodLevel + food.nutrition());
	}

	public void setItemInHand(ItemStack stack) {
		mainHand = stack;
	}

	public void startUsingItem() {
		useItemRemaining = mainHand.isEmpty() ? 0 : mainHand.getItem().getUseDuration();
	}

	public boolean isUsingItem() {
		return useItemRemaining > 0;
	}

	/** Effects count down and run out; an item in use is finished once its use time is over. */
	public void tick() {
		effects.values().removeIf(effect -> !effect.tick());
		if (useItemRemaining > 0 && --useItemRemaining == 0) {
			mainHand = mainHand.getItem().finishUsingItem(mainHand, level, this);
		}
	}

	/** A synced attachment is sent to each client that its predicate allows. */
	@Override
	public <A> A setAttached(AttachmentType<A> type, A value) {
		A old = super.setAttached(type, value);
		if (type.syncCodec() != null) {
			for (ServerPlayer player : level.getServer().getPlayerList().getPlayers()) {
				if (type.syncPredicate().test(this, player)) {
					player.connection.sync(type, value);
				}
			}
		}
		return old;
	}
}
