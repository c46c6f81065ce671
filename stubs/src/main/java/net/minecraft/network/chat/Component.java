// Stand-in for Minecraft's Component: literal text, or a key resolved from the mods' lang/en_us.json.
package net.minecraft.network.chat;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonParser;

/**
 * Loads only en_us, for the namespace in the key's second part, on first use, where the game loads
 * every resource pack's files for the selected language.
 */
public final class Component {
	private static final Map<String, String> LANGUAGE = new HashMap<>();
	private static final Set<String> LOADED = new HashSet<>();

	private final String text;
	private final boolean translatable;

	private Component(String text, boolean translatable) {
		this.text = text;
		this.translatable = translatable;
	}

	public static Component literal(String text) {
		return new Component(text, false);
	}

	public static Component translatable(String key) {
		return new Component(key, true);
	}

	/** A key reads its namespace from its second part, as in item.NAMESPACE.name. */
	public String getString() {
		if (!translatable) {
			return text;
		}
		String[] parts = text.split("\\.");
		if (parts.length > 1 && LOADED.add(parts[1])) {
			String path = "assets/" + parts[1] + "/lang/en_us.json";
			try (InputStream in = Component.class.getClassLoader().getResourceAsStream(path)) {
				if (in != null) {
					JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
							.entrySet().forEach(e -> LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
				}
			} catch (Exception e) {
				throw new IllegalStateException("Cannot read " + path, e);
			}
		}
		return LANGUAGE.getOrDefault(text, text);
	}
}
