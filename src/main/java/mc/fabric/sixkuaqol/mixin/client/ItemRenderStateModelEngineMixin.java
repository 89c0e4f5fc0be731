/*
 * At the start of method_65604 on class_10444, may swap the class_11659 argument for a
 * DelegatingItemRenderer that carries the current ItemAlphaState item alpha. The swap happens only
 * when field_55337 equals class_811.field_4317 and method_72174 returns true. In every other case
 * the original queue is passed through unchanged.
 */
package mc.fabric.sixkuaqol.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10444;
import net.minecraft.class_11659;
import net.minecraft.class_811;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import unnamed.DelegatingItemRenderer;
import unnamed.ItemAlphaState;

@Environment(EnvType.CLIENT)
@Mixin(class_10444.class)
public abstract class ItemRenderStateModelEngineMixin {
    /**
     * Shadowed so that the check below can compare the target's private field against
     * class_811.field_4317.
     */
    @Shadow
    private class_811 field_55337;

    @Shadow
    public abstract boolean method_72174();

    @ModifyVariable(
            method = {"method_65604"},
            at = @At("HEAD"),
            argsOnly = true
    )
    private class_11659 sixkuaqol$wrapQueue(class_11659 queue) {
        if (this.field_55337 == class_811.field_4317 && this.method_72174()) {
            // Example: an alpha of 0.5 wraps the queue with 0.5, while 0.9995 or 1.0 returns the
            // original queue.
            float currentAlpha = ItemAlphaState.getItemAlpha();
            // Practically opaque: leave the queue unwrapped
            return currentAlpha >= 0.999F ? queue : new DelegatingItemRenderer(queue, currentAlpha);
        } else {
            return queue;
        }
    }
}
