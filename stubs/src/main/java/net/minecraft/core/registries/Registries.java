// Stand-in for Minecraft's Registries: the item registry's key.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

/**
 * Holds only the item registry's key; the game's class has one for each registry.
 */
public final class Registries {
	public static final ResourceKey<Registry<Item>> ITEM = new ResourceKey<>(
			Identifier.fromNamespaceAndPath("minecraft", "root"), Identifier.fromNamespaceAndPath("minecraft", "item"));
}
