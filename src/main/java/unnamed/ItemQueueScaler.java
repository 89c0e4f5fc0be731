package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11788;

/** Records the opacity of the item command last submitted to a batching queue. */
@Environment(EnvType.CLIENT)
public final class ItemQueueScaler {
    private static final Map<Object, Float> commandScales = Collections.synchronizedMap(new WeakHashMap<>());

    private ItemQueueScaler() {}

    public static void applyScale(class_11788 queue, float scale) {
        List<?> commands = queue.method_73522();
        if (scale >= 0.999F || commands.isEmpty()) return;
        commandScales.put(commands.get(commands.size() - 1), scale);
    }

    static float getScale(Object command) {
        Float scale = command == null ? null : commandScales.get(command);
        return scale == null ? 1.0F : scale;
    }
}
