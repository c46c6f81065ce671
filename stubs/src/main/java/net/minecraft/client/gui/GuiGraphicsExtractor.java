// Stand-in for Minecraft's GuiGraphicsExtractor: records each draw instead of rendering it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
	public final List<String> draws = new ArrayList<>();

	/**
	 * Fixed here; Minecraft derives GUI size from window size and scale.
	 */
	public int guiWidth() {
		return 427;
	}

	public int guiHeight() {
		return 240;
	}

	public void blit(String pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
			int textureWidth, int textureHeight, int color) {
		String file = "assets/" + texture.namespace() + "/" + texture.path();
		boolean found = GuiGraphicsExtractor.class.getClassLoader().getResource(file) != null;
		draws.add(texture + " " + x + " " + y + " " + width + "x" + height + (found ? "" : " (missing " + file + ")"));
	}
}
