// Stand-in for Minecraft's ServerGamePacketListenerImpl: the link between a server player and its client.
package net.minecraft.server.network;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	public final ServerPlayer player;
	public final Minecraft client;

	public ServerGamePacketListenerImpl(ServerPlayer player, Minecraft client) {
		this.player = player;
		this.client = client;
		player.connection = this;
		client.player.connection = this;
	}

	/** Sends an attachment's value through its stream codec to the client's copy of the player. */
	public <A> void sync(AttachmentType<A> type, A value) {
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
		type.syncCodec().encode(buf, value);
		client.player.attachments().put(type, type.syncCodec().decode(buf));
	}
}
