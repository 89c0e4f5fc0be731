package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/** The shared ON/OFF of the slot HUD and the image HUD, stored as JSON. */
@Environment(EnvType.CLIENT)
public class FeatureConfig {
    private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private static final Path configPath = FabricLoader.getInstance().getConfigDir().resolve("sixkuaqol-features.json");

    private boolean allEnabled = true;

    public static FeatureConfig load() {
        try (Reader reader = Files.newBufferedReader(configPath, StandardCharsets.UTF_8)) {
            FeatureConfig cfg = gson.fromJson(reader, FeatureConfig.class);
            if (cfg != null) return cfg;
        } catch (Exception e) {
            // Missing or invalid: defaults.
        }
        return new FeatureConfig();
    }

    public void save() {
        try {
            Files.createDirectories(configPath.getParent());
            try (Writer writer = Files.newBufferedWriter(configPath, StandardCharsets.UTF_8)) {
                gson.toJson(this, writer);
            }
        } catch (Exception e) {
            // Write failures are ignored.
        }
    }

    public boolean isAllEnabled() {
        return allEnabled;
    }

    public void setAllEnabled(boolean enabled) {
        this.allEnabled = enabled;
    }
}
