/*
 * Adds one HUD element, placed after those already registered and identified under the
 * thirst_and_stamina_bar namespace, whose drawing is done by ThirstStaminaHud.render.
 */
package net.quatabex.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.resources.Identifier;

@Environment(EnvType.CLIENT)
public class QuataBexModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath("thirst_and_stamina_bar", "thirst_stamina_hud"),
                ThirstStaminaHud::render);
    }
}
