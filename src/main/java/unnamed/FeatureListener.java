/*
 * Receives each FeatureEvent passed to onEvent, and also inherits the HudMarker type.
 */
package unnamed;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/** 特性事件监听接口，Feature 通过实现此接口来接收事件。 */
@Environment(EnvType.CLIENT)
public interface FeatureListener extends HudMarker {
	void onEvent(FeatureEvent event);
}
