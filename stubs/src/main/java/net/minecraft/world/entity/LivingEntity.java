// Stand-in for Minecraft's LivingEntity: attachments, the jump strength attribute and the main hand, shared by the server and client players.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

public abstract class LivingEntity implements AttachmentTarget {
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	/**
	 * Any other attribute gives null in this stub.
	 */
	private final Map<String, AttributeInstance> attributes = Map.of(Attributes.JUMP_STRENGTH, new AttributeInstance(0.42));
	protected ItemStack mainHand = ItemStack.EMPTY;

	@Override
	public Map<AttachmentType<?>, Object> attachments() {
		return attachments;
	}

	public AttributeInstance getAttribute(String attribute) {
		return attributes.get(attribute);
	}

	public ItemStack getMainHandItem() {
		return mainHand;
	}
}
