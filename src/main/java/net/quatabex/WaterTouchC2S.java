/*
 * Declares an empty custom network payload under the water_touch id. Its unit codec writes no
 * bytes and always decodes to one fixed instance, so the packet's arrival is the entire message.
 */
package net.quatabex;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record WaterTouchC2S() implements CustomPacketPayload {
	public static final Type<WaterTouchC2S> ID = new Type<>(
			Identifier.fromNamespaceAndPath("thirst_and_stamina_bar", "water_touch"));

	public static final StreamCodec<RegistryFriendlyByteBuf, WaterTouchC2S> CODEC = StreamCodec.unit(
			new WaterTouchC2S());

	@Override
	public Type<WaterTouchC2S> type() {
		return ID;
	}
}
