// Stand-in for Minecraft's ServerLevel: the overworld, with its attachments.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

/**
 * Keeps attachments in a plain map; no chunks, entities or ticking.
 */
public class ServerLevel extends Level implements AttachmentTarget {
	private final MinecraftServer server;
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	public ServerLevel(MinecraftServer server) {
		this.server = server;
	}

	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public Map<AttachmentType<?>, Object> attachments() {
		return attachments;
	}
}
