package unnamed;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/** Hands an event to every registered, enabled feature that listens for it. */
@Environment(EnvType.CLIENT)
public final class EventDispatcher {
    private EventDispatcher() {}

    public static void notifyHandlers(FeatureEvent event) {
        for (Feature feature : FeatureRegistry.getFeatures()) {
            if (!feature.isEnabled()) continue;
            if (feature instanceof FeatureListener listener) {
                listener.onEvent(event);
            }
            if (feature instanceof HudListener listener) {
                listener.onHudRender(event);
            }
        }
    }
}
