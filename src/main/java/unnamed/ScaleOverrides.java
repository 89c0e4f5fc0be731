package unnamed;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11245;
import net.minecraft.class_11661;

/** Draws items at a given opacity and reads back the opacity recorded for an item command or GUI item. */
@Environment(EnvType.CLIENT)
public final class ScaleOverrides {
    private ScaleOverrides() {}

    public static void runWithScale(float alpha, Runnable action) {
        float previousAlpha = ItemAlphaState.exchangeItemAlpha(Math.max(0.0F, Math.min(1.0F, alpha)));
        boolean previousQuad = ItemAlphaState.exchangeQuadAlpha(true);
        try {
            action.run();
        } finally {
            ItemAlphaState.setItemAlpha(previousAlpha);
            ItemAlphaState.setQuadAlphaEnabled(previousQuad);
        }
    }

    public static float getEntryScale(class_11661.class_11668 command) {
        return ItemQueueScaler.getScale(command);
    }

    public static float getStateScale(class_11245 state) {
        return ItemAlphaState.getAlpha(state);
    }
}
