// Stand-in for Fabric API's AttachmentTarget: values attached by type to a player or a level.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.Map;

public interface AttachmentTarget {
	Map<AttachmentType<?>, Object> attachments();

	@SuppressWarnings("unchecked")
	default <A> A getAttached(AttachmentType<A> type) {
		return (A) attachments().get(type);
	}

	default <A> A getAttachedOrCreate(AttachmentType<A> type) {
		A value = getAttached(type);
		if (value == null) {
			value = type.initializer().get();
			setAttached(type, value);
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	default <A> A setAttached(AttachmentType<A> type, A value) {
		return (A) attachments().put(type, value);
	}
}
