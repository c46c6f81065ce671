// Stand-in for Minecraft's Consumable: how long using the item takes.
package net.minecraft.world.item.component;

public record Consumable(float consumeSeconds) {
	public int consumeTicks() {
		return (int) (consumeSeconds * 20);
	}
}
