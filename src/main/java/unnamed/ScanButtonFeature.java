/*
 * Client-side debug feature that draws a 50 by 20 button to the right of a class_476 container
 * screen. When a click with button index 0 lands inside that box, it logs each non-empty container
 * slot's registry id and encoded item data, then posts a chat summary. Rendering and click
 * handling are both skipped unless the feature is enabled and DebugModeToggle reports debug mode.
 * Both compute the button's place afresh from buttonPosition, so the drawn box and the hit box
 * stay the same.
 */
package unnamed;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11909;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_476;
import net.minecraft.class_6903;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class ScanButtonFeature
        implements Feature {
    private static final Logger LOGGER = LoggerFactory.getLogger(XorStringTable.decode(89));
    private static final int BUTTON_WIDTH = 50;
    private static final int BUTTON_HEIGHT = 20;
    private final class_4185 button;
    /**
     * Starts true, so the feature is active from construction until disable is called.
     */
    private boolean enabled = true;

    public ScanButtonFeature() {
        // The press action is empty. The widget is only drawn, and handleClick does its own hit
        // test against the same width and height.
        this.button = class_4185.method_46430(class_2561.method_43470(XorStringTable.decode(87)), press -> {
        }).method_46437(BUTTON_WIDTH, BUTTON_HEIGHT).method_46431();
    }

    @Override
    public String getName() {
        return XorStringTable.decode(88);
    }

    @Override
    public void enable() {
        this.enabled = true;
    }

    @Override
    public void disable() {
        this.enabled = false;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    public void renderButton(class_437 screen, class_332 graphics, int mouseX, int mouseY) {
        if (!this.enabled || !DebugModeToggle.isDebugMode()) {
            return;
        }
        if (!(screen instanceof class_476)) {
            return;
        }
        class_476 container = (class_476)screen;
        // The position is re-read from the screen's current size and row count on every frame
        // before drawing.
        int[] pos = this.buttonPosition(container);
        this.button.method_46421(pos[0]);
        this.button.method_46419(pos[1]);
        this.button.method_25394(graphics, mouseX, mouseY, 0.0f);
    }

    /**
     * Returns false only when the click hit the button and the scan ran. Every other path returns
     * true: disabled, debug mode off, another screen type, a non-zero button index, or a click
     * outside the box.
     */
    public boolean handleClick(class_437 screen, class_11909 event) {
        if (!this.enabled || !DebugModeToggle.isDebugMode()) {
            return true;
        }
        if (!(screen instanceof class_476)) {
            return true;
        }
        class_476 container = (class_476)screen;
        if (event.method_74245() != 0) {
            return true;
        }
        int[] pos = this.buttonPosition(container);
        int left = pos[0];
        int top = pos[1];
        // The bounds are half-open. With left at 305, x values 305 to 354 hit and 355 misses;
        // vertically, top to top plus 19 hits.
        if (event.comp_4798() >= left && event.comp_4798() < left + BUTTON_WIDTH && event.comp_4799() >= top && event.comp_4799() < top + BUTTON_HEIGHT) {
            this.scanInventory(container);
            return false;
        }
        return true;
    }

    private void scanInventory(class_476 container) {
        class_310 mc = class_310.method_1551();
        class_1707 menu = container.method_17577();
        // The loop covers indices 0 to rows times 9 minus 1 only, so three rows give 27 slots.
        int totalSlots = menu.method_17388() * 9;
        int occupiedSlots = 0;
        for (int i = 0; i < totalSlots; ++i) {
            class_1799 stack = menu.method_7611(i).method_7677();
            if (stack.method_7960()) continue;
            ++occupiedSlots;
            String id = class_7923.field_41178.method_10221(stack.method_7909()).toString();
            class_2520 nbt = null;
            // Encoding needs the world's registry access. Without a world, nbt stays null and the
            // log line prints null for it.
            if (mc.field_1687 != null) {
                try {
                    class_6903<class_2520> ops = class_6903.method_46632(class_2509.field_11560, mc.field_1687.method_30349());
                    nbt = class_1799.field_24671.encodeStart(ops, stack).getOrThrow();
                }
                catch (Exception e) {
                    // skip
                }
            }
            LOGGER.info("Slot {}: {} {}", i, id, nbt);
        }
        // The chat summary needs a player object, but the per-slot log lines above are written
        // either way.
        if (mc.field_1724 != null) {
            mc.field_1724.method_7353(class_2561.method_43470("[Scanner] Scanned " + totalSlots + " slots, " + occupiedSlots + " occupied \u2014 see logs"), false);
        }
    }

    private int[] buttonPosition(class_476 container) {
        int rows = container.method_17577().method_17388();
        // Example with 3 rows on a 427 by 240 screen: imageHeight is 114 plus 54, which is 168.
        // bgX is (427 minus 176) / 2, which is 125, and bgY is (240 minus 168) / 2, which is 36.
        // The button lands at x 125 plus 180, which is 305, and y 36 plus 24 plus 3, which is 63.
        int imageHeight = 114 + rows * 18;
        int bgX = (container.field_22789 - 176) / 2;
        int bgY = (container.field_22790 - imageHeight) / 2;
        int buttonX = bgX + 176 + 4;
        int buttonY = bgY + 24;
        return new int[]{buttonX, buttonY + 3};
    }
}
