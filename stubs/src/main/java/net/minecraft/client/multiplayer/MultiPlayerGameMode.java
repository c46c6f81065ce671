// Stand-in for Minecraft's MultiPlayerGameMode: the client's copy of the player's game mode.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

public class MultiPlayerGameMode {
	public GameType gameType = GameType.SURVIVAL;

	public GameType getPlayerMode() {
		return gameType;
	}
}
