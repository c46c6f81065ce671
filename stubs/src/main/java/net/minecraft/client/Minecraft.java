// Stand-in for Minecraft's client: the player's client copy, its game mode, keys and chat.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	private static Minecraft instance;

	public LocalPlayer player;
	public MultiPlayerGameMode gameMode;
	public final Options options = new Options();
	public final List<String> chat = new ArrayList<>();

	public Minecraft() {
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	/** The client tick; the stand-in has no client work of its own here, and mixins add theirs. */
	public void tick() {
	}
}
