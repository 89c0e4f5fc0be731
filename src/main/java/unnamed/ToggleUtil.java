/*
 * Switches an editor host and an image layout HUD on or off together and records the shared state
 * in the feature config.
 */
package unnamed;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Keeps editor and layout toggles in sync.
 */
@Environment(EnvType.CLIENT)
public final class ToggleUtil {
    private ToggleUtil() {}

    /**
     * False when either argument is null, even if the other is enabled.
     */
    public static boolean bothEnabled(HudEditorHost editor, ImageLayoutHud layout) {
        return editor != null && layout != null && editor.isEnabled() && layout.isEnabled();
    }

    /**
     * Each null argument is skipped on its own, and the config is still loaded, updated with
     * setAllEnabled and saved even when both are null.
     */
    public static void setBoth(HudEditorHost editor, ImageLayoutHud layout, boolean enabled) {
        if (editor != null) {
            if (enabled) {
                editor.enable();
            } else {
                editor.disable();
            }
        }

        if (layout != null) {
            if (enabled) {
                layout.enable();
            } else {
                layout.disable();
            }
        }

        // Save the shared toggle state.
        FeatureConfig cfg = FeatureConfig.load();
        cfg.setAllEnabled(enabled);
        cfg.save();
    }
}
