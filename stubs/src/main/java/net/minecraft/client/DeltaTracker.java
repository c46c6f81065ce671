// Stand-in for Minecraft's DeltaTracker; the HUD reads nothing from it.
package net.minecraft.client;

public interface DeltaTracker {
}
