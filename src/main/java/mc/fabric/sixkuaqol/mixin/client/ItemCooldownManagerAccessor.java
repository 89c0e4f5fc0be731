/*
 * Exposes two private fields of class_1796 through a Mixin accessor interface: a map keyed by
 * class_2960, and an int read by sixkuaqol_getTick.
 */
package mc.fabric.sixkuaqol.mixin.client;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1796;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_1796.class)
public interface ItemCooldownManagerAccessor {
    /**
     * The values are typed as Object, so callers get the entries without a typed view of them.
     */
    @Accessor("field_8024")
    Map<class_2960, Object> sixkuaqol_getEntries();

    @Accessor("field_8025")
    int sixkuaqol_getTick();
}
