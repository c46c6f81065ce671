package net.quatabex.item;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.quatabex.ThirstStaminaLogic;

public class PurifiedwaterItem extends Item {
	public PurifiedwaterItem(Item.Properties properties) {
		super(properties);
	}

	/**
	 * Item applies the food and leaves the bottle; the thirst gain happens on the server.
	 */
	@Override
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
		// Super runs first, so thirst changes after the food; its stack, the glass bottle, is
		// returned as is.
		ItemStack result = super.finishUsingItem(stack, level, entity);
		if (entity instanceof ServerPlayer player) {
			ThirstStaminaLogic.onDrinkPurified(player);
		}
		return result;
	}
}
