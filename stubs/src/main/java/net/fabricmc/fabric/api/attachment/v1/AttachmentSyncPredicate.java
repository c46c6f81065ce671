// Stand-in for Fabric API's AttachmentSyncPredicate: which players' clients get a target's value.
package net.fabricmc.fabric.api.attachment.v1;

import net.minecraft.server.level.ServerPlayer;

public interface AttachmentSyncPredicate {
	boolean test(AttachmentTarget target, ServerPlayer player);

	static AttachmentSyncPredicate targetOnly() {
		return (target, player) -> target == player;
	}
}
