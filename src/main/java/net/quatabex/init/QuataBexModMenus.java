/*
 * Registers one menu type, WATER, built from the WaterMenu constructor. QuataBexModScreens pairs
 * it with WaterScreen on the client.
 */
package net.quatabex.init;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.quatabex.world.inventory.WaterMenu;

public class QuataBexModMenus {

	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "thirst_and_stamina_bar");

	/**
	 * IForgeMenuType.create lets the WaterMenu factory also receive an extra data buffer sent when
	 * the menu is opened.
	 */
	public static final RegistryObject<MenuType<WaterMenu>> WATER = REGISTRY.register("water", () -> IForgeMenuType.create(WaterMenu::new));
}
