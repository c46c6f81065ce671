// Stand-in for the Fabric loader: reads every fabric.mod.json on the class path, starts Mixin, loads the game
// and the mods through a class loader that passes each class through the Mixin transformer, calls the main
// then the client entrypoints, and starts the game.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class Launcher {
	/** Classes of the JDK, Mixin, ASM, Gson, Guava and the loader, which the parent class loader keeps. */
	private static final String[] PARENT = { "java.", "javax.", "jdk.", "sun.", "org.spongepowered.", "org.objectweb.",
			"com.google.", "standin." };
	private static boolean mixinStarted;

	public static void main(String[] args) throws Exception {
		launch(args, new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out);
	}

	public static synchronized void launch(String[] args, BufferedReader in, PrintStream out) throws Exception {
		List<JsonObject> mods = new ArrayList<>();
		List<String> ids = new ArrayList<>();
		// Every fabric.mod.json found is used without checking its depends, which the Fabric
		// loader resolves.
		for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("fabric.mod.json"))) {
			try (InputStream json = url.openStream()) {
				JsonObject mod = JsonParser.parseReader(new InputStreamReader(json, StandardCharsets.UTF_8)).getAsJsonObject();
				mods.add(mod);
				ids.add(mod.get("id").getAsString());
			}
		}
		if (!mixinStarted) {
			MixinBootstrap.init();
			// The side is always CLIENT here; Fabric sets it from the environment it runs in.
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			for (JsonObject mod : mods) {
				// Entries are read as strings only; Fabric also accepts objects with a config and
				// an environment, which throw here.
				for (JsonElement config : array(mod, "mixins")) {
					Mixins.addConfiguration(config.getAsString());
				}
			}
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			mixinStarted = true;
		}
		GameClassLoader loader = new GameClassLoader();
		MixinService.loader = loader;
		out.println("mods " + ids);
		for (String side : new String[] { "main", "client" }) {
			for (JsonObject mod : mods) {
				JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
				for (JsonElement entrypoint : entrypoints == null ? new JsonArray() : array(entrypoints, side)) {
					// Entries are taken only as class names built by a no-argument constructor;
					// Fabric also accepts adapter objects and Class::member references.
					Object initializer = loader.loadClass(entrypoint.getAsString()).getConstructor().newInstance();
					initializer.getClass().getMethod(side.equals("main") ? "onInitialize" : "onInitializeClient")
							.invoke(initializer);
				}
			}
		}
		loader.loadClass("net.minecraft.client.main.Main")
				.getMethod("run", String[].class, BufferedReader.class, PrintStream.class).invoke(null, args, in, out);
	}

	private static JsonArray array(JsonObject json, String key) {
		return json.has(key) ? json.getAsJsonArray(key) : new JsonArray();
	}

	static byte[] classBytes(String name) throws ClassNotFoundException {
		try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) {
				throw new ClassNotFoundException(name);
			}
			return in.readAllBytes();
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
	}

	static final class GameClassLoader extends ClassLoader {
		GameClassLoader() {
			super(Launcher.class.getClassLoader());
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			for (String prefix : PARENT) {
				if (name.startsWith(prefix)) {
					return super.loadClass(name, resolve);
				}
			}
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded == null) {
					byte[] bytes = MixinService.transformer.transformClassBytes(name, name, classBytes(name));
					loaded = defineClass(name, bytes, 0, bytes.length);
				}
				return loaded;
			}
		}

		boolean isLoaded(String name) {
			return findLoadedClass(name) != null;
		}
	}
}
