/*
 * Registers two data attachments under the mod namespace. PlayerVars starts with defaults, is
 * saved with its codec and is synced only to the player it belongs to. WorldConfig is saved but
 * not synced.
 */
package net.quatabex;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.resources.Identifier;

public final class ModAttachments {
	private ModAttachments() {
	}

	public static final AttachmentType<PlayerVars> PLAYER_VARS = AttachmentRegistry
			.<PlayerVars>builder()
			.initializer(PlayerVars::new)
			.persistent(PlayerVars.CODEC)
			.syncWith(PlayerVars.STREAM_CODEC, AttachmentSyncPredicate.targetOnly())
			.buildAndRegister(Identifier.fromNamespaceAndPath("thirst_and_stamina_bar", "player_vars"));

	public static final AttachmentType<WorldConfig> WORLD_CONFIG = AttachmentRegistry
			.<WorldConfig>builder()
			.initializer(WorldConfig::new)
			.persistent(WorldConfig.CODEC)
			.buildAndRegister(Identifier.fromNamespaceAndPath("thirst_and_stamina_bar", "world_config"));

	/**
	 * Calling this makes Java initialize the class, which runs both registrations.
	 */
	public static void init() {
	}
}
