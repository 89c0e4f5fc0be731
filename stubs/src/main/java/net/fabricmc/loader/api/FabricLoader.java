// Stand-in for Fabric Loader's FabricLoader: game/config dirs and the host's "client" entrypoint call.
package net.fabricmc.loader.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getGameDir() {
        return Paths.get(System.getProperty("sixkuaqol.gameDir", "run")).toAbsolutePath();
    }

    public Path getConfigDir() {
        Path dir = getGameDir().resolve("config");
        try {
            return Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Host: the entries of {@code key} ("mixins", or "entrypoints" member {@code sub}) of every fabric.mod.json on the classpath. */
    public static List<String> modJsonEntries(String key, String sub) {
        List<String> out = new ArrayList<>();
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonElement e = JsonParser.parseReader(r).getAsJsonObject().get(key);
                    if (e != null && sub != null) e = e.getAsJsonObject().get(sub);
                    for (JsonElement item : e == null ? new JsonArray() : e.getAsJsonArray()) {
                        out.add(item.isJsonObject() ? ((JsonObject) item).get(sub == null ? "config" : "value").getAsString() : item.getAsString());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }

    /** Host: instantiates every "client" entrypoint and calls onInitializeClient(), as Fabric does at client start. */
    public void invokeClientEntrypoints() {
        for (String name : modJsonEntries("entrypoints", "client")) {
            try {
                ((ClientModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitializeClient();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot start entrypoint " + name, e);
            }
        }
    }
}
