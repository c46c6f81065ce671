// Stand-in for Fabric API's HudElementRegistry: HUD elements by id, drawn in order.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
	private static final Map<Identifier, HudElement> ELEMENTS = new LinkedHashMap<>();

	public static void addLast(Identifier id, HudElement element) {
		if (ELEMENTS.putIfAbsent(id, element) != null) {
			throw new IllegalArgumentException("HUD element " + id + " is already added");
		}
	}

	public static Map<Identifier, HudElement> elements() {
		return ELEMENTS;
	}
}
