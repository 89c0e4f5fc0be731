/*
 * Keeps a layout of four slots (each with relative x, y and size), a positioned flag and an alpha
 * of 0 to 100, stored as pretty-printed JSON in the Fabric config directory. load reads the raw
 * JSON tree and converts an old-format value before older versions are mapped onto the private
 * SerializedConfig class. fromData then normalises the result: it fills in missing slots, restores
 * the default layout for versions below 1, resets an out-of-range alpha and stamps the current
 * version. save goes through toData, which substitutes defaults for absent slots. A failed read
 * yields defaults and a failed write is ignored.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class SlotLayoutConfig {
    private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private static final Path configPath = FabricLoader.getInstance().getConfigDir().resolve(XorStringTable.decode(158));
    private static final int CURRENT_VERSION = 2;

    public int configVersion = CURRENT_VERSION;
    public boolean positioned = true;
    public int slotAlpha = 75;
    /**
     * Public and replaceable by callers. toData copes with a null or short array by writing
     * default slots in place of the missing entries.
     */
    public Slot[] slots = new Slot[4];

    // Default relative position and size of the four slots
    private static final float[] relXs = {0.3828125f, 0.45f, 0.5171875f, 0.5828125f};
    /**
     * Index i in each array belongs to slot i. The getters throw ArrayIndexOutOfBoundsException
     * for any index outside 0 to 3.
     */
    private static final float[] relYs = {0.62777776f, 0.63611114f, 0.63611114f, 0.62777776f};
    private static final float[] relSizes = {0.07058824f, 0.07058824f, 0.07058824f, 0.07058824f};

    public SlotLayoutConfig() {
        resetDefaults();
    }

    /**
     * Fresh Slot objects are created here, so Slot references a caller held earlier keep their old
     * values.
     */
    public void resetDefaults() {
        for (int i = 0; i < 4; i++) {
            slots[i] = createDefaultSlot(i);
        }
        positioned = true;
        slotAlpha = 75;
        configVersion = CURRENT_VERSION;
    }

    public static float getRelX(int index) {
        return relXs[index];
    }

    public static float getRelY(int index) {
        return relYs[index];
    }

    public static float getRelSize(int index) {
        return relSizes[index];
    }

    private static Slot createDefaultSlot(int index) {
        Slot s = new Slot();
        s.relX = relXs[index];
        s.relY = relYs[index];
        s.relSize = relSizes[index];
        return s;
    }

    public static SlotLayoutConfig load() {
        // A missing file yields defaults without writing a file.
        if (!Files.exists(configPath)) {
            return new SlotLayoutConfig();
        }
        try {
            String json = Files.readString(configPath);
            JsonObject rawObj = JsonParser.parseString(json).getAsJsonObject();

            // Migration: older configs stored this value as a 0.0-1.0 float, convert to 0-100 int
            int rawVersion = rawObj.has(XorStringTable.decode(156)) ? rawObj.get(XorStringTable.decode(156)).getAsInt() : 0;
            if (rawVersion < CURRENT_VERSION) {
                if (rawObj.has(XorStringTable.decode(157))) {
                    double val = rawObj.get(XorStringTable.decode(157)).getAsDouble();
                    // If value <= 1.0, it's the old 0.0-1.0 float format; convert to 0-100 int
                    int converted = val <= 1.0 ? (int) Math.round(val * 100) : (int) Math.round(val);
                    rawObj.addProperty(XorStringTable.decode(157), converted);
                }
            }

            SerializedConfig data = gson.fromJson(rawObj, SerializedConfig.class);
            if (data == null) return new SlotLayoutConfig();
            return SlotLayoutConfig.fromData(data);
        } catch (Exception e) {
            return new SlotLayoutConfig();
        }
    }

    public void save() {
        // FileOutputStream truncates any existing file. If opening or writing fails, the exception
        // is swallowed and the caller gets no sign of it.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(configPath.toFile()), StandardCharsets.UTF_8)) {
            gson.toJson(toData(), writer);
        } catch (Exception ignored) {
        }
    }

    private static SlotLayoutConfig fromData(SerializedConfig data) {
        SlotLayoutConfig config = new SlotLayoutConfig();
        config.configVersion = data.configVersion;
        config.positioned = data.positioned;
        config.slotAlpha = data.slotAlpha;
        // A slots array whose length is not 4 is discarded whole. Each slot then gets
        // SerializedSlot's zero values unless the version check below resets them.
        if (data.slots == null || data.slots.length != 4) {
            data.slots = new SerializedSlot[4];
        }
        for (int i = 0; i < 4; i++) {
            if (data.slots[i] == null) {
                data.slots[i] = new SerializedSlot();
            }
        }
        // Configs older than version 1 get the default layout for all slots
        if (config.configVersion < 1) {
            for (int i = 0; i < 4; i++) {
                data.slots[i].relX = relXs[i];
                data.slots[i].relY = relYs[i];
                data.slots[i].relSize = relSizes[i];
            }
        }
        SlotLayoutConfig.Slot[] result = new SlotLayoutConfig.Slot[4];
        for (int i = 0; i < 4; i++) {
            Slot s = new Slot();
            s.relX = data.slots[i].relX;
            s.relY = data.slots[i].relY;
            s.relSize = data.slots[i].relSize;
            result[i] = s;
        }
        config.slots = result;
        // Example: 150 or -5 becomes 75, while 0 and 100 are kept.
        if (config.slotAlpha < 0 || config.slotAlpha > 100) {
            config.slotAlpha = 75;
        }
        // Stamping the current version means the next save writes version 2, so the alpha
        // migration in load does not run on that file again.
        config.configVersion = CURRENT_VERSION;
        return config;
    }

    private SerializedConfig toData() {
        SerializedConfig data = new SerializedConfig();
        data.configVersion = this.configVersion;
        data.positioned = this.positioned;
        data.slotAlpha = this.slotAlpha;
        data.slots = new SerializedSlot[4];
        for (int i = 0; i < 4; i++) {
            Slot s = (this.slots != null && i < this.slots.length) ? this.slots[i] : null;
            if (s == null) {
                s = createDefaultSlot(i);
            }
            SerializedSlot ss = new SerializedSlot();
            ss.relX = s.relX;
            ss.relY = s.relY;
            ss.relSize = s.relSize;
            data.slots[i] = ss;
        }
        return data;
    }

    /**
     * Gson builds this through its no-argument constructor, so any key absent from the JSON keeps
     * the default written here.
     */
    @Environment(EnvType.CLIENT)
    private static class SerializedConfig {
        @SerializedName("configVersion")
        int configVersion = 0;
        @SerializedName("positioned")
        boolean positioned = true;
        @SerializedName("slotAlpha")
        int slotAlpha = 75;
        @SerializedName("slots")
        SerializedSlot[] slots = new SerializedSlot[4];
    }

    @Environment(EnvType.CLIENT)
    private static class SerializedSlot {
        @SerializedName("relX")
        float relX = 0.0f;
        @SerializedName("relY")
        float relY = 0.0f;
        @SerializedName("relSize")
        float relSize = 0.0f;
    }

    /**
     * Slot fields are public and mutable, and fromData and toData copy them one by one rather than
     * sharing objects with the serialized form.
     */
    @Environment(EnvType.CLIENT)
    public static class Slot {
        public float relX = 0.0f;
        public float relY = 0.0f;
        public float relSize = 0.0f;
    }
}
