package unnamed;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/** HUD render event: the frame's draw context and tick counter. */
@Environment(EnvType.CLIENT)
public record FeatureEvent(class_332 graphics, class_9779 tickCounter) {
}
