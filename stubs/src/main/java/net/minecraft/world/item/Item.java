// Stand-in for Minecraft's Item: built from properties that carry its id, food and use conversion.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
	private final ResourceKey<Item> id;
	private final int maxStackSize;
	private final FoodProperties food;
	private final Consumable consumable;
	private final Item usingConvertsTo;

	public Item(Properties properties) {
		this.id = Objects.requireNonNull(properties.id, "Item id not set");
		this.maxStackSize = properties.maxStackSize;
		this.food = properties.food;
		this.consumable = properties.consumable;
		this.usingConvertsTo = properties.usingConvertsTo;
	}

	@Override
	public Item asItem() {
		return this;
	}

	public int getDefaultMaxStackSize() {
		return maxStackSize;
	}

	public int getUseDuration() {
		return consumable == null ? 0 : consumable.consumeTicks();
	}

	public Component getName() {
		return Component.translatable("item." + id.location().namespace() + "." + id.location().path());
	}

	/**
	 * Applies the food, shrinks the stack and leaves the conversion item: in the hand when the stack
	 * is used up, else in the inventory.
	 */
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
		if (food != null && entity instanceof ServerPlayer player) {
			player.eat(food);
		}
		// The count always drops by one in this stub, while Minecraft's consume step keeps it for
		// entities with infinite materials.
		stack.shrink(1);
		if (usingConvertsTo == null) {
			return stack;
		}
		if (stack.isEmpty()) {
			return new ItemStack(usingConvertsTo);
		}
		if (entity instanceof ServerPlayer player) {
			player.inventory.add(new ItemStack(usingConvertsTo));
		}
		return stack;
	}

	@Override
	public String toString() {
		return id.location().toString();
	}

	public static class Properties {
		private ResourceKey<Item> id;
		private int maxStackSize = 64;
		private FoodProperties food;
		private Consumable consumable;
		private Item usingConvertsTo;

		public Properties stacksTo(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}

		/**
		 * The rarity is ignored in this stub, unlike Minecraft, which stores it on the item.
		 */
		public Properties rarity(Rarity rarity) {
			return this;
		}

		public Properties food(FoodProperties food, Consumable consumable) {
			this.food = food;
			this.consumable = consumable;
			return this;
		}

		public Properties usingConvertsTo(Item item) {
			this.usingConvertsTo = item;
			return this;
		}

		public Properties setId(ResourceKey<Item> id) {
			this.id = id;
			return this;
		}
	}
}
