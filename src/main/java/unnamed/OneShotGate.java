/*
 * Static one-time latch: the first tryTrigger call sets it and returns true, and every later call
 * returns false.
 */
package unnamed;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class OneShotGate {
    private static boolean triggered;

    private OneShotGate() {
    }

    public static boolean isTriggered() {
        return triggered;
    }

    public static boolean tryTrigger() {
        if (triggered) {
            return false;
        }
        triggered = true;
        return true;
    }
}
