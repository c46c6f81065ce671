/*
 * Builds one creative tab, thristandstaminamod, whose icon is a purified water stack and whose
 * contents are the two items from QuataBexModItems.
 */
package net.quatabex.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class QuataBexModTabs {

	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "thirst_and_stamina_bar");

	/**
	 * The icon and the contents are lambdas, so the item RegistryObjects are read only when the
	 * tab asks for them, after item registration. tabData receives purified water first and then
	 * the dirty water bottle.
	 */
	public static final RegistryObject<CreativeModeTab> THRISTANDSTAMINAMOD = REGISTRY.register("thristandstaminamod",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.thirst_and_stamina_bar.thristandstaminamod"))
					.m_257737_(() -> new ItemStack(QuataBexModItems.PURIFIEDWATER.get())).m_257501_((parameters, tabData) -> {
						tabData.m_246326_((ItemLike) QuataBexModItems.PURIFIEDWATER.get());
						tabData.m_246326_((ItemLike) QuataBexModItems.DIRTYWATERBOTTEL.get());
					}).m_257652_());

}
