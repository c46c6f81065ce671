/*
 * Registers two drinkable bottle items and a creative tab that lists them, all under the
 * thirst_and_stamina_bar namespace. Each item is built by its own class from the properties set
 * here, and drinking either one leaves an empty glass bottle. The static fields register during
 * class initialization, and the tab is declared after both items.
 */
package net.quatabex;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.Consumables;
import net.quatabex.item.DirtywaterbottelItem;
import net.quatabex.item.PurifiedwaterItem;

public final class ModItems {
	private ModItems() {
	}

	public static final Item PURIFIEDWATER = register(
			"purifiedwater",
			PurifiedwaterItem::new,
			new Item.Properties()
					.stacksTo(64)
					.rarity(Rarity.COMMON)
					.food(new FoodProperties(1, 0.5F, true), Consumables.DEFAULT_DRINK)
					.usingConvertsTo(Items.GLASS_BOTTLE));

	public static final Item DIRTYWATERBOTTEL = register(
			"dirtywaterbottel",
			DirtywaterbottelItem::new,
			new Item.Properties()
					.stacksTo(64)
					.rarity(Rarity.COMMON)
					.food(new FoodProperties(0, -0.3F, true), Consumables.DEFAULT_DRINK)
					.usingConvertsTo(Items.GLASS_BOTTLE));

	public static final CreativeModeTab TAB = Registry.register(
			BuiltInRegistries.CREATIVE_MODE_TAB,
			Identifier.fromNamespaceAndPath("thirst_and_stamina_bar", "thristandstaminamod"),
			CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
					.title(Component.translatable("itemGroup.thirst_and_stamina_bar.thristandstaminamod"))
					.icon(() -> new ItemStack(PURIFIEDWATER))
					.displayItems((params, output) -> {
						output.accept(PURIFIEDWATER);
						output.accept(DIRTYWATERBOTTEL);
					})
					.build());

	/**
	 * Sets the id on the properties before the factory builds the item, then registers the item
	 * under that same key, so the item's id and its registry entry match.
	 */
	private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
		ResourceKey<Item> key = ResourceKey.create(
				Registries.ITEM,
				Identifier.fromNamespaceAndPath("thirst_and_stamina_bar", name));
		Item item = factory.apply(properties.setId(key));
		return Registry.register(BuiltInRegistries.ITEM, key, item);
	}

	/**
	 * Calling this triggers class initialization, which performs the registrations held in the
	 * static fields.
	 */
	public static void init() {
	}
}
