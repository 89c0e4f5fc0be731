package unnamed;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public interface Feature {
    String getName();
    void enable();
    void disable();
    boolean isEnabled();
    default void onTick() {}
}
