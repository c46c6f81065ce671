package net.quatabex.item;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.quatabex.ThirstStaminaLogic;

public class DirtywaterbottelItem extends Item {
	public DirtywaterbottelItem(Item.Properties properties) {
		super(properties);
	}

	/**
	 * Item applies the food and leaves the bottle; the thirst gain and the poison happen on the server.
	 */
	@Override
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
		// Super runs first, so thirst and poison change after the food; its returned stack is
		// passed back untouched.
		ItemStack result = super.finishUsingItem(stack, level, entity);
		if (entity instanceof ServerPlayer player) {
			ThirstStaminaLogic.onDrinkDirty(player);
		}
		return result;
	}
}
