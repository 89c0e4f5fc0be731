package unnamed;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/** HUD 渲染事件监听接口，Feature 通过实现此接口来接收 HUD 渲染事件。 */
@Environment(EnvType.CLIENT)
public interface HudListener extends HudMarker {
	/**
	 * Called for HUD rendering, separately from FeatureListener.onEvent.
	 */
	void onHudRender(FeatureEvent event);
}
