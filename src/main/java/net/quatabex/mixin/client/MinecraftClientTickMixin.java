/*
 * After every client tick, sends a WaterTouchC2S packet to the server when the use key goes from
 * released to pressed while the main hand is empty.
 */
package net.quatabex.mixin.client;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.quatabex.WaterTouchC2S;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public class MinecraftClientTickMixin {
    /**
     * Use-key state from the previous tick, kept for edge detection.
     */
    @Unique
    private boolean thirst_and_stamina_bar$prevUseDown = false;

    @Inject(method = "tick", at = @At("TAIL"))
    private void thirst_and_stamina_bar$clientTick(CallbackInfo ci) {
        Minecraft mc = (Minecraft) (Object) this;
        if (mc.player == null) {
            return;
        }
        boolean down = mc.options.keyUse.isDown();
        // Holding the key sends only one packet; a press that starts with an item in hand sends
        // none, even if the hand empties while the key stays down.
        if (down && !thirst_and_stamina_bar$prevUseDown && mc.player.getMainHandItem().isEmpty()) {
            ClientPlayNetworking.send(new WaterTouchC2S());
        }
        // Not updated while no player exists, since the early return skips it, so a press held
        // across joining counts as new.
        thirst_and_stamina_bar$prevUseDown = down;
    }
}
