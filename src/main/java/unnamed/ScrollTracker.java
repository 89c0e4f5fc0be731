/*
 * Keeps one static scroll offset tied to the last target it was given, and resets it to zero
 * whenever that target changes by identity. scroll turns wheel amounts into offset units, and
 * disabling the feature clears both target and offset.
 */
package unnamed;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.jetbrains.annotations.Nullable;

/**
 * Tracks a scroll offset for the current scroll target.
 */
@Environment(EnvType.CLIENT)
public class ScrollTracker implements Feature {
    
    private static final int UNITS_PER_STEP = 8;
    
    public static volatile int scrollOffset = 0;
    private static Object currentTarget = null;
    private boolean enabled = true;
    
    public static void setTarget(@Nullable Object target) {
        // Compared by identity, so an equal but distinct object still counts as a new target; null
        // is allowed as a target.
        if (target != currentTarget) {
            currentTarget = target;
            scrollOffset = 0;
        }
    }
    
    public static void scroll(@Nullable Object target, double amountY) {
        setTarget(target);
        // Each wheel step is 8 units, cut toward zero: 1.0 adds 8, -0.5 subtracts 4, and 0.1 adds
        // nothing.
        scrollOffset += (int)(amountY * UNITS_PER_STEP);
    }
    
    public static void reset() {
        currentTarget = null;
        scrollOffset = 0;
    }
    
    @Override
    public String getName() {
        return XorStringTable.decode(243);
    }
    
    @Override
    public void enable() {
        enabled = true;
    }
    
    @Override
    public void disable() {
        enabled = false;
        reset();
    }
    
    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
