/*
 * Mixin accessor on class_338 that exposes two of its private fields for reading from outside the
 * mixin: field_2064 as a list of class_303.class_7590 and field_2066 as an int.
 */
package mc.fabric.sixkuaqol.mixin.client;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_303;
import net.minecraft.class_338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_338.class)
public interface ChatHudAccessor {

    @Accessor("field_2064")
    List<class_303.class_7590> getVisibleMessages();

    @Accessor("field_2066")
    int getScrolledLines();
}
