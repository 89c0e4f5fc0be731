/*
 * Loads and saves a list of GIF entries, each a URL plus a position and size given as fractions of
 * the window, in one pretty-printed JSON file in the Fabric config directory. Reading and writing
 * go through the private GifConfigJson and GifEntryJson classes, copied field by field by fromDto
 * and toDto, which replace null URLs and skip null entries. A missing or unreadable file yields an
 * empty default config, and write errors are swallowed, so callers get no signal either way.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Single-file GIF config stored as JSON.
 */
@Environment(EnvType.CLIENT)
public class GifConfig {
    
    private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private static final Path configPath = FabricLoader.getInstance().getConfigDir().resolve(XorStringTable.decode(152));
    
    private static final int CONFIG_VERSION = 1;

    /**
     * Used only for the default size: 128/854 ≈ 0.15 of the width and 128/480 ≈ 0.27 of the
     * height.
     */
    private static final float REFERENCE_WIDTH = 854f;
    private static final float REFERENCE_HEIGHT = 480f;
    
    /**
     * The version read from disk is copied through unchanged; no code here acts on its value.
     */
    public int configVersion = CONFIG_VERSION;
    public List<GifEntry> gifs = new ArrayList<>();
    
    @Environment(EnvType.CLIENT)
    public static class GifEntry {
        public String url = XorStringTable.decode(42);

        // Relative screen position (0-1) and size (relative to current window)
        public float relX = 0.1f;
        public float relY = 0.1f;
        public float relWidth = 128f / REFERENCE_WIDTH;
        public float relHeight = 128f / REFERENCE_HEIGHT;
        
        /**
         * Every field is a primitive or a String, so the copy can be edited without touching the
         * original.
         */
        public GifEntry copy() {
            GifEntry g = new GifEntry();
            g.url = this.url;
            g.relX = relX;
            g.relY = relY;
            g.relWidth = relWidth;
            g.relHeight = relHeight;
            return g;
        }
    }
    
    public static GifConfig load() {
        try {
            // try-with-resources closes the reader even when parsing throws, and the outer catch
            // also covers a missing file.
            try (Reader reader = new InputStreamReader(new FileInputStream(configPath.toFile()), StandardCharsets.UTF_8)) {
                GifConfigJson dto = gson.fromJson(reader, GifConfigJson.class);
                // Gson returns null for an empty file, which falls back to the defaults.
                if (dto == null) return new GifConfig();
                return fromDto(dto);
            }
        } catch (Exception e) {
            // Config is missing or invalid.
        }
        return new GifConfig();
    }
    
    public void save() {
        try {
            // Opening the stream replaces the whole file, and failures such as a missing config
            // directory are caught below.
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(configPath.toFile()), StandardCharsets.UTF_8)) {
                gson.toJson(toDto(), writer);
            }
        } catch (Exception e) {
            // Write failures are ignored.
        }
    }

    private static GifConfig fromDto(GifConfigJson dto) {
        GifConfig cfg = new GifConfig();
        cfg.configVersion = dto.configVersion;

        cfg.gifs = new ArrayList<>();
        if (dto.gifs != null) {
            for (GifEntryJson g : dto.gifs) {
                // Null elements in the JSON array are skipped.
                if (g == null) continue;
                GifEntry e = new GifEntry();
                // An explicit JSON null URL becomes the default string, which the blank check may
                // then drop.
                e.url = g.url != null ? g.url : XorStringTable.decode(42);
                e.relX = g.relX;
                e.relY = g.relY;
                e.relWidth = g.relWidth;
                e.relHeight = g.relHeight;

                // Skip blank entries.
                if (!e.url.isBlank()) {
                    cfg.gifs.add(e);
                }
            }
        }
        return cfg;
    }

    private GifConfigJson toDto() {
        GifConfigJson dto = new GifConfigJson();
        dto.configVersion = this.configVersion;
        dto.gifs = new ArrayList<>();
        // gifs is a public field that callers could set to null; it is written as an empty list.
        if (this.gifs != null) {
            for (GifEntry g : this.gifs) {
                if (g == null) continue;
                GifEntryJson j = new GifEntryJson();
                // Entries with blank URLs are still written here, but fromDto drops them on the
                // next load.
                j.url = g.url != null ? g.url : XorStringTable.decode(42);
                j.relX = g.relX;
                j.relY = g.relY;
                j.relWidth = g.relWidth;
                j.relHeight = g.relHeight;
                dto.gifs.add(j);
            }
        }
        return dto;
    }

    @Environment(EnvType.CLIENT)
    private static class GifConfigJson {
        @SerializedName("configVersion")
        int configVersion = CONFIG_VERSION;
        @SerializedName("gifs")
        List<GifEntryJson> gifs = new ArrayList<>();
    }

    @Environment(EnvType.CLIENT)
    private static class GifEntryJson {
        @SerializedName("url")
        String url = XorStringTable.decode(42);
        @SerializedName("relX")
        float relX = 0.1f;
        @SerializedName("relY")
        float relY = 0.1f;
        @SerializedName("relWidth")
        float relWidth = 128f / REFERENCE_WIDTH;
        @SerializedName("relHeight")
        float relHeight = 128f / REFERENCE_HEIGHT;
    }
}
