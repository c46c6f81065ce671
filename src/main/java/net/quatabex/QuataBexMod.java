/*
 * Registers the mod's attachment types and items at startup, adds its commands whenever the server
 * builds them, and hands water-touch payloads, each end of server tick for every online player,
 * and each disconnect (by player UUID) to ThirstStaminaLogic.
 */
package net.quatabex;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class QuataBexMod implements ModInitializer {
	@Override
	public void onInitialize() {
		ModAttachments.init();
		ModItems.init();
		CommandRegistrationCallback.EVENT.register(
				(dispatcher, registryAccess, environment) -> ModCommands.register(dispatcher));
		// The payload type is registered ahead of its receiver, since Fabric refuses a receiver
		// for a type it has not registered.
		PayloadTypeRegistry.playC2S().register(WaterTouchC2S.ID, WaterTouchC2S.CODEC);
		ServerPlayNetworking.registerGlobalReceiver(WaterTouchC2S.ID,
				(payload, context) -> ThirstStaminaLogic.onWaterTouch(context.player()));
		ServerTickEvents.END_SERVER_TICK.register(
				server -> server.getPlayerList().getPlayers().forEach(ThirstStaminaLogic::serverTick));
		ServerPlayConnectionEvents.DISCONNECT.register(
				(handler, server) -> ThirstStaminaLogic.onDisconnect(handler.player.getUUID()));
	}
}
