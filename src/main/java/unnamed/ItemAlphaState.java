package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11245;

/** The opacity of the item being drawn, and the opacity recorded per GUI item render state. */
@Environment(EnvType.CLIENT)
public final class ItemAlphaState {
    private static final Map<class_11245, Float> stateAlphas = Collections.synchronizedMap(new WeakHashMap<>());
    private static float itemAlpha = 1.0F;
    private static boolean quadAlpha = false;

    private ItemAlphaState() {}

    public static float getItemAlpha() {
        return itemAlpha;
    }

    public static void setItemAlpha(float alpha) {
        itemAlpha = alpha;
    }

    public static float exchangeItemAlpha(float alpha) {
        float previous = itemAlpha;
        itemAlpha = alpha;
        return previous;
    }

    public static boolean isQuadAlphaEnabled() {
        return quadAlpha;
    }

    public static void setQuadAlphaEnabled(boolean enabled) {
        quadAlpha = enabled;
    }

    public static boolean exchangeQuadAlpha(boolean enabled) {
        boolean previous = quadAlpha;
        quadAlpha = enabled;
        return previous;
    }

    public static void setAlpha(class_11245 state, float alpha) {
        if (state == null) return;
        if (alpha >= 0.999F) {
            stateAlphas.remove(state);
        } else {
            stateAlphas.put(state, alpha);
        }
    }

    public static float getAlpha(class_11245 state) {
        Float alpha = state == null ? null : stateAlphas.get(state);
        return alpha == null ? 1.0F : alpha;
    }
}
