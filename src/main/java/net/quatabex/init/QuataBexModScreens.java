/*
 * On client setup only, pairs the WATER menu type with the WaterScreen constructor through
 * MenuScreens.
 */
package net.quatabex.init;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.quatabex.client.gui.WaterScreen;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class QuataBexModScreens {

	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork defers this to the main thread after setup, when WATER.get() already holds a
		// registered value.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(QuataBexModMenus.WATER.get(), WaterScreen::new);
		});
	}

}
