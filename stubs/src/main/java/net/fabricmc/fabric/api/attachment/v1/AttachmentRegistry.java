// Stand-in for Fabric API's AttachmentRegistry: attachment types by id; a duplicate id throws.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public final class AttachmentRegistry {
	private static final Map<Identifier, AttachmentType<?>> TYPES = new LinkedHashMap<>();

	public static <A> Builder<A> builder() {
		return new Builder<>();
	}

	public static AttachmentType<?> get(Identifier id) {
		return TYPES.get(id);
	}

	public static Iterable<Identifier> ids() {
		return TYPES.keySet();
	}

	public static class Builder<A> {
		private Supplier<A> initializer;
		private Codec<A> codec;
		private StreamCodec<? super RegistryFriendlyByteBuf, A> syncCodec;
		private AttachmentSyncPredicate syncPredicate;

		public Builder<A> initializer(Supplier<A> initializer) {
			this.initializer = initializer;
			return this;
		}

		public Builder<A> persistent(Codec<A> codec) {
			this.codec = codec;
			return this;
		}

		public Builder<A> syncWith(StreamCodec<? super RegistryFriendlyByteBuf, A> codec, AttachmentSyncPredicate predicate) {
			this.syncCodec = codec;
			this.syncPredicate = predicate;
			return this;
		}

		public AttachmentType<A> buildAndRegister(Identifier id) {
			AttachmentType<A> type = new AttachmentType<>(id, initializer, codec, syncCodec, syncPredicate);
			if (TYPES.putIfAbsent(id, type) != null) {
				throw new IllegalStateException("Duplicate attachment type " + id);
			}
			return type;
		}
	}
}
