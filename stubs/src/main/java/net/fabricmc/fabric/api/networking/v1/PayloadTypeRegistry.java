// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload type a side may send.
package net.fabricmc.fabric.api.networking.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PayloadTypeRegistry {
	/**
	 * Only the client-to-server play registry exists; Fabric also has server-to-client and
	 * configuration ones.
	 */
	private static final PayloadTypeRegistry PLAY_C2S = new PayloadTypeRegistry();

	private final Map<CustomPacketPayload.Type<?>, StreamCodec<? super RegistryFriendlyByteBuf, ?>> codecs = new LinkedHashMap<>();

	public static PayloadTypeRegistry playC2S() {
		return PLAY_C2S;
	}

	public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type,
			StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
		if (codecs.putIfAbsent(type, codec) != null) {
			throw new IllegalArgumentException("Payload type " + type.id() + " is already registered");
		}
	}

	public StreamCodec<? super RegistryFriendlyByteBuf, ?> get(CustomPacketPayload.Type<?> type) {
		return codecs.get(type);
	}

	public Iterable<CustomPacketPayload.Type<?>> types() {
		return codecs.keySet();
	}
}
