// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
	private final List<ServerPlayer> players = new ArrayList<>();

	public List<ServerPlayer> getPlayers() {
		return players;
	}

	/** Each player's client shows the message in its chat. */
	public void broadcastSystemMessage(Component message, boolean overlay) {
		for (ServerPlayer player : players) {
			player.connection.client.chat.add(message.getString());
		}
	}
}
