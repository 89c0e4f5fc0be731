/*
 * Tracks one flashing slot in static state: startFlash records the slot and the time, and
 * renderFlash fills a 16 by 16 black rectangle over it each frame while the flash lasts.
 */
package unnamed;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1735;
import net.minecraft.class_332;

// Semi-transparent flash overlay drawn over a slot, held briefly and then faded out
@Environment(EnvType.CLIENT)
public final class SlotFlashRenderer {
    private static final long holdMs = 100L;
    private static final long fadeMs = 350L;

    /**
     * Only one flash exists at a time. A new startFlash replaces the slot and restarts the clock,
     * and nothing resets flashSlot to null afterwards.
     */
    private static volatile long flashStartTime = Long.MIN_VALUE;
    private static volatile class_1735 flashSlot = null;

    private SlotFlashRenderer() {}

    public static void startFlash(class_1735 slot) {
        flashSlot = slot;
        flashStartTime = System.currentTimeMillis();
    }

    public static void renderFlash(class_332 graphics, int screenX, int screenY) {
        if (flashSlot == null) return;
        long elapsed = System.currentTimeMillis() - flashStartTime;
        // A negative elapsed time (clock moved back) or anything past 450 ms draws nothing.
        if (elapsed < 0L || elapsed > holdMs + fadeMs) return;
        // Example: at 275 ms, alpha is 1 minus 175/350, which is 0.5. Then a is (int)(0.5 times
        // 0.7 times 255), which is 89. Full strength gives 178.
        float alpha = elapsed <= holdMs ? 1.0f : 1.0f - (float)(elapsed - holdMs) / (float)fadeMs;
        int a = (int)(alpha * 0.7f * 255.0f);
        // Only the alpha byte is set, so the colour channels are zero and the fill is black.
        int argb = a << 24;
        int x0 = screenX + flashSlot.field_7873;
        int y0 = screenY + flashSlot.field_7872;
        graphics.method_25294(x0, y0, x0 + 16, y0 + 16, argb);
    }
}
