/*
 * Makes method_61988 of class_366 return class_368.class_369.field_2209 on every call, cancelling
 * at the head so the original body never runs.
 */
package mc.fabric.sixkuaqol.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_366;
import net.minecraft.class_368;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_366.class)
public class RecipeToastMixin {
    @Inject(
            method = {"method_61988"},
            at = {@At("HEAD")},
            cancellable = true
    )
    private void alwaysHide(CallbackInfoReturnable<class_368.class_369> cir) {
        // The returned constant does not depend on any argument or state.
        cir.setReturnValue(class_368.class_369.field_2209);
    }
}
