// Stand-in for DataFixerUpper's RecordCodecBuilder: a JSON object codec built from named fields, for 2 and 8 fields.
package com.mojang.serialization.codecs;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public final class RecordCodecBuilder<O, F> {
	private final MapCodec<F> field;
	private final Function<O, F> getter;

	public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
		this.field = field;
		this.getter = getter;
	}

	public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	@SuppressWarnings("unchecked")
	private static <O> Codec<O> codec(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
		return Codec.of(value -> {
			JsonObject json = new JsonObject();
			for (RecordCodecBuilder<O, ?> f : fields) {
				json.add(f.field.name(), ((Codec<Object>) f.field.codec()).encode(f.getter.apply(value)));
			}
			return json;
		}, json -> {
			Object[] values = new Object[fields.size()];
			for (int i = 0; i < values.length; i++) {
				MapCodec<?> f = fields.get(i).field;
				JsonElement element = json.getAsJsonObject().get(f.name());
				if (element == null) {
					// Throws on an absent key, where DataFixerUpper's record codecs return an
					// error DataResult.
					throw new IllegalStateException("No key " + f.name() + " in " + json);
				}
				values[i] = f.codec().decode(element);
			}
			return constructor.apply(values);
		});
	}

	public static final class Instance<O> {
		public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
			return new P2<>(List.of(a, b));
		}

		public <A, B, C, D, E, F, G, H> P8<O, A, B, C, D, E, F, G, H> group(RecordCodecBuilder<O, A> a,
				RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d,
				RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f, RecordCodecBuilder<O, G> g,
				RecordCodecBuilder<O, H> h) {
			return new P8<>(List.of(a, b, c, d, e, f, g, h));
		}
	}

	public record P2<O, A, B>(List<RecordCodecBuilder<O, ?>> fields) {
		@SuppressWarnings("unchecked")
		public Codec<O> apply(Instance<O> instance, BiFunction<A, B, O> function) {
			return codec(fields, v -> function.apply((A) v[0], (B) v[1]));
		}
	}

	public record P8<O, A, B, C, D, E, F, G, H>(List<RecordCodecBuilder<O, ?>> fields) {
		@SuppressWarnings("unchecked")
		public Codec<O> apply(Instance<O> instance, Function8<A, B, C, D, E, F, G, H, O> function) {
			return codec(fields, v -> function.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (F) v[5],
					(G) v[6], (H) v[7]));
		}
	}

	public interface Function8<A, B, C, D, E, F, G, H, R> {
		R apply(A a, B b, C c, D d, E e, F f, G g, H h);
	}
}
