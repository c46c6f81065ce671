// Stand-in for Fabric API's ClientPlayNetworking: sends a payload through its registered codec to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ClientPlayNetworking {
	/** The server decodes and handles the payload on its next tick. */
	@SuppressWarnings("unchecked")
	public static void send(CustomPacketPayload payload) {
		StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> codec = (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) PayloadTypeRegistry
				.playC2S().get(payload.type());
		if (codec == null) {
			throw new IllegalArgumentException("Payload type " + payload.type().id() + " is not registered");
		}
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
		codec.encode(buf, payload);
		ServerPlayer player = Minecraft.getInstance().player.connection.player;
		player.level().getServer().receivedPackets.add(() -> ServerPlayNetworking.receive(codec.decode(buf), player));
	}
}
