/*
 * Declares the mod's two items in a Forge deferred register under the thirst_and_stamina_bar
 * namespace, and QuataBexModTabs reads both of them through get().
 */
package net.quatabex.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.quatabex.item.DirtywaterbottelItem;
import net.quatabex.item.PurifiedwaterItem;

public class QuataBexModItems {

	/**
	 * Entries resolve only once this register is attached to the mod event bus, so calling get()
	 * on them before registration runs throws.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "thirst_and_stamina_bar");

	public static final RegistryObject<Item> PURIFIEDWATER = REGISTRY.register("purifiedwater", PurifiedwaterItem::new);
	public static final RegistryObject<Item> DIRTYWATERBOTTEL = REGISTRY.register("dirtywaterbottel", DirtywaterbottelItem::new);

}
