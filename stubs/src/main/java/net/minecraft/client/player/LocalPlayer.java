// Stand-in for Minecraft's LocalPlayer: the client's copy of the player; its hand is the server's, as inventory sync is left out.
package net.minecraft.client.player;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer extends LivingEntity {
	public ServerGamePacketListenerImpl connection;

	@Override
	public ItemStack getMainHandItem() {
		return connection.player.getMainHandItem();
	}
}
