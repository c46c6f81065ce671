/*
 * Draws thirst and stamina as two rows of ten icons beside the hotbar, and only in survival mode.
 * render reads both overlay values from the player's PlayerVars attachment and paints ten empty
 * frames per row. It then fills icons from the rightmost frame leftward. Each icon stands for 20
 * units, so a value above 200 fills every icon in its row.
 */
package net.quatabex.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.GameType;
import net.quatabex.ModAttachments;
import net.quatabex.PlayerVars;

@Environment(EnvType.CLIENT)
public final class ThirstStaminaHud {
    private ThirstStaminaHud() {}

    /** Assets under {@code assets/thirst_and_stamina_bar/textures/screens/}. */
    private static Identifier tex(String name) {
        return Identifier.fromNamespaceAndPath("thirst_and_stamina_bar", "textures/screens/" + name);
    }

    private static final Identifier THIRST_FRAME = tex("pixil-frame-0_-_2025-07-09t190945.959.png");
    private static final Identifier STAMINA_FRAME = tex("pixil-frame-0_-_2025-07-10t014452.480.png");

    private static final Identifier THIRST_HALF = tex("mediagota2.png");
    private static final Identifier THIRST_FULL = tex("gota.png");
    private static final Identifier STAMINA_HALF = tex("mediorayo.png");
    private static final Identifier STAMINA_FULL = tex("rayo.png");

    public static void render(GuiGraphicsExtractor graphics, DeltaTracker delta) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null) {
            return;
        }
        // Returns in creative, adventure and spectator, and while no game mode handler exists.
        if (mc.gameMode == null || mc.gameMode.getPlayerMode() != GameType.SURVIVAL) {
            return;
        }

        // Creates the default attachment if none is attached yet, so a player without one still
        // gets a bar.
        PlayerVars v = player.getAttachedOrCreate(ModAttachments.PLAYER_VARS);
        double thirst = v.thirstBarOverlay;
        double stamina = v.staminaBarOverlay;

        int cx = graphics.guiWidth() / 2;
        /* Next to hotbar: thirst row a bit above stamina. */
        int thirstY = graphics.guiHeight() - 70;
        int staminaY = graphics.guiHeight() - 60;

        // Frames are drawn first so the filled icons from the later loops land on top; stamina
        // frames sit one pixel further left and are one pixel larger than thirst frames.
        for (int j = 0; j < 10; j++) {
            int xt = cx + 11 + 8 * j;
            int xs = cx + 10 + 8 * j;
            blit(graphics, THIRST_FRAME, xt, thirstY, 9);
            blit(graphics, STAMINA_FRAME, xs, staminaY, 10);
        }

        for (int j = 0; j < 10; j++) {
            // Starts at the rightmost frame (cx + 83 is frame j = 9) and steps left, so the bar
            // fills from right to left.
            int x = cx + 83 - 8 * j;
            // Icon j is full above 20 + 20j and half above 10 + 20j; for thirst 35, icon 0 is full
            // (35 > 20), icon 1 is half (35 > 30 but not > 40), and the rest stay empty.
            if (thirst > 20 + 20 * j) {
                blit(graphics, THIRST_FULL, x, thirstY, 9);
            } else if (thirst > 10 + 20 * j) {
                blit(graphics, THIRST_HALF, x, thirstY, 9);
            }
        }

        for (int j = 0; j < 10; j++) {
            // Same thresholds as thirst, shifted one pixel left to match the stamina frames.
            int x = cx + 82 - 8 * j;
            if (stamina > 20 + 20 * j) {
                blit(graphics, STAMINA_FULL, x, staminaY, 10);
            } else if (stamina > 10 + 20 * j) {
                blit(graphics, STAMINA_HALF, x, staminaY, 10);
            }
        }
    }

    private static void blit(GuiGraphicsExtractor graphics, Identifier texture, int x, int y, int size) {
        /* Draws the whole size x size texture untinted. */
        graphics.blit(RenderPipelines.GUI_TEXTURED, texture, x, y, 0f, 0f, size, size, size, size, -1);
    }
}
