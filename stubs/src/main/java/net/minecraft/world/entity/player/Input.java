// Stand-in for Minecraft's Input: the movement keys a client last sent; only jump is used here.
package net.minecraft.world.entity.player;

public record Input(boolean jump) {
}
