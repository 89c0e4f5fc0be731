/*
 * Invoker exposing class_465's method_64240 as sixkuaqol_getSlotAt. It takes two double
 * coordinates and may return null instead of a class_1735.
 */
package mc.fabric.sixkuaqol.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1735;
import net.minecraft.class_465;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public interface HandledScreenAccessor {

    @Invoker("method_64240")
    @Nullable
    class_1735 sixkuaqol_getSlotAt(double x, double y);
}
