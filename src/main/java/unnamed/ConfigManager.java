/*
 * Loads and saves a JSON config in the loader's config directory holding a debug flag and a list
 * of transparency rules. load() reads the file through Gson into the private ConfigData and
 * RuleData classes, converts them with fromData into public TransparencyRule objects, and then
 * runs sanitize. save() runs sanitize first and writes back through toData. A missing file
 * produces defaults that are saved at once, while an unreadable file produces defaults that are
 * kept in memory only, so the broken file stays on disk.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Configuration manager for item display settings
 */
@Environment(EnvType.CLIENT)
public class ConfigManager {
    /**
     * Pretty printing writes the file with indentation and line breaks.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once when the class loads, so every load and save uses the same file.
     */
    private static final Path configPath = FabricLoader.getInstance().getConfigDir().resolve(XorStringTable.decode(238));
    
    public boolean debugModeOnly = false;
    public List<TransparencyRule> rules;
    
    /**
     * Seeds one default rule, so a freshly built manager never starts with an empty list.
     */
    public ConfigManager() {
        this.rules = new ArrayList<>();
        this.rules.add(createDefaultRule());
    }
    
    public static Path getConfigPath() {
        return configPath;
    }
    
    public static ConfigManager load() {
        if (!Files.isRegularFile(configPath)) {
            ConfigManager manager = new ConfigManager();
            manager.save();
            return manager;
        }
        
        try (Reader reader = Files.newBufferedReader(configPath, StandardCharsets.UTF_8)) {
            ConfigData data = GSON.fromJson(reader, ConfigData.class);
            // Gson returns null when the file has no JSON content, so an empty file is treated
            // like a file with every field at its default.
            if (data == null) {
                data = new ConfigData();
            }
            ConfigManager manager = fromData(data);
            manager.sanitize();
            return manager;
        } catch (Exception ignored) {
            ConfigManager manager = new ConfigManager();
            return manager;
        }
    }
    
    public void save() {
        // Sanitizing first means null rules are never written and each stored alpha is already
        // clamped.
        sanitize();
        try {
            // Creates the config directory if it does not exist yet, because newBufferedWriter
            // fails when the parent directory is missing.
            Files.createDirectories(configPath.getParent());
            try (Writer writer = Files.newBufferedWriter(configPath, StandardCharsets.UTF_8)) {
                GSON.toJson(toData(), writer);
            }
        } catch (Exception ignored) {
        }
    }
    
    /**
     * Mutates in place and leaves three guarantees: the list is non-null, it holds no null
     * entries, and every rule is normalized.
     */
    public void sanitize() {
        if (rules == null) {
            rules = new ArrayList<>();
        }
        
        rules.removeIf(rule -> rule == null);
        
        for (TransparencyRule rule : rules) {
            rule.normalize();
        }
    }
    
    /**
     * Both arguments must be non-null, because equals is called on them. Sanitizing first
     * lowercases every stored matchTarget, so a mixed-case argument never matches. The result is
     * the first rule equal on both fields, or null.
     */
    public TransparencyRule findRule(String matchTarget, String pattern) {
        sanitize();
        
        for (TransparencyRule rule : rules) {
            if (matchTarget.equals(rule.matchTarget) && pattern.equals(rule.pattern)) {
                return rule;
            }
        }
        
        return null;
    }
    
    public static TransparencyRule createDefaultRule() {
        TransparencyRule rule = new TransparencyRule();
        rule.label = XorStringTable.decode(232);
        rule.enabled = true;
        rule.matchTarget = XorStringTable.decode(233);
        rule.pattern = XorStringTable.decode(234);
        rule.alpha = 0.35f;
        return rule;
    }
    
    /**
     * Fields missing from the JSON keep the RuleData initializer values, and explicit JSON nulls
     * fall back here. A file whose rule list is absent or empty reloads with the single default
     * rule.
     */
    private static ConfigManager fromData(ConfigData data) {
        ConfigManager manager = new ConfigManager();
        manager.debugModeOnly = data.debugModeOnly;
        manager.rules = new ArrayList<>();
        
        if (data.itemDisplayRules != null) {
            for (RuleData ruleData : data.itemDisplayRules) {
                if (ruleData == null) continue;
                
                TransparencyRule rule = new TransparencyRule();
                rule.label = ruleData.label != null ? ruleData.label : XorStringTable.decode(235);
                rule.enabled = ruleData.enabled;
                rule.matchTarget = ruleData.matchTarget != null ? ruleData.matchTarget : XorStringTable.decode(233);
                rule.pattern = ruleData.pattern != null ? ruleData.pattern : XorStringTable.decode(42);
                rule.alpha = ruleData.alpha;
                manager.rules.add(rule);
            }
        }
        
        if (manager.rules.isEmpty()) {
            manager.rules.add(createDefaultRule());
        }
        
        return manager;
    }
    
    /**
     * Null rules are skipped; other values are copied as they stand, so callers normally sanitize
     * first.
     */
    private ConfigData toData() {
        ConfigData data = new ConfigData();
        data.debugModeOnly = this.debugModeOnly;
        data.itemDisplayRules = new ArrayList<>();
        
        if (rules != null) {
            for (TransparencyRule rule : rules) {
                if (rule == null) continue;
                
                RuleData ruleData = new RuleData();
                ruleData.label = rule.label;
                ruleData.enabled = rule.enabled;
                ruleData.matchTarget = rule.matchTarget;
                ruleData.pattern = rule.pattern;
                ruleData.alpha = rule.alpha;
                data.itemDisplayRules.add(ruleData);
            }
        }
        
        return data;
    }
    
    @Environment(EnvType.CLIENT)
    private static class ConfigData {
        @SerializedName("debugModeOnly")
        boolean debugModeOnly = false;
        
        @SerializedName("itemDisplayRules")
        List<RuleData> itemDisplayRules = new ArrayList<>();
    }
    
    @Environment(EnvType.CLIENT)
    private static class RuleData {
        /**
         * The rule's label field is stored under the JSON key "name".
         */
        @SerializedName("name")
        String label = XorStringTable.decode(232);
        
        @SerializedName("enabled")
        boolean enabled = true;
        
        @SerializedName("matchTarget")
        String matchTarget = XorStringTable.decode(233);
        
        @SerializedName("pattern")
        String pattern = XorStringTable.decode(234);
        
        @SerializedName("alpha")
        float alpha = 0.35f;
    }
    
    @Environment(EnvType.CLIENT)
    public static class TransparencyRule {
        public String label = XorStringTable.decode(232);
        public boolean enabled = true;
        public String matchTarget = XorStringTable.decode(233);
        public String pattern = XorStringTable.decode(234);
        public float alpha = 0.35f;
        
        /**
         * Replaces a null or blank label, lowercases the match target and restricts it to three
         * accepted values, fills a null pattern, and clamps alpha.
         */
        public void normalize() {
            if (label == null || label.isBlank()) {
                label = XorStringTable.decode(235);
            }
            
            if (matchTarget != null && !matchTarget.isBlank()) {
                // Locale.ROOT keeps lowercasing independent of the user's locale, such as the
                // Turkish dotted-i mapping.
                matchTarget = matchTarget.toLowerCase(Locale.ROOT);
            } else {
                matchTarget = XorStringTable.decode(233);
            }
            
            // Any target outside the three accepted entries, including a typo in the file, is
            // reset to the default target.
            if (!XorStringTable.decode(233).equals(matchTarget) && 
                !XorStringTable.decode(236).equals(matchTarget) && 
                !XorStringTable.decode(237).equals(matchTarget)) {
                matchTarget = XorStringTable.decode(233);
            }
            
            if (pattern == null) {
                pattern = XorStringTable.decode(42);
            }
            
            // Clamps alpha into the range 0 to 1; for example, 1.4 becomes 1.0 and -0.2 becomes
            // 0.0.
            alpha = Math.max(0f, Math.min(1f, alpha));
        }
    }
}
