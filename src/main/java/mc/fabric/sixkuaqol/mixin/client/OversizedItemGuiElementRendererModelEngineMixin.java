/*
 * Wraps each method_72111 call in a save and restore of the two ItemAlphaState settings. At entry
 * it sets the item alpha to the value stored for state.comp_4401() and turns quad alpha off. The
 * displaced values are kept in per-instance fields and written back at return, so code inside the
 * method sees the element's own alpha and the caller sees the settings it had before.
 */
package mc.fabric.sixkuaqol.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11527;
import net.minecraft.class_11528;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.ItemAlphaState;

@Environment(EnvType.CLIENT)
@Mixin(class_11527.class)
public abstract class OversizedItemGuiElementRendererModelEngineMixin {
    /**
     * Holds the values displaced at HEAD until the RETURN hook writes them back, with one pair per
     * renderer instance.
     */
    @Unique
    private float sixkuaqol$previousItemAlpha = 1.0F;
    @Unique
    private boolean sixkuaqol$previousQuadAlpha = false;

    @Inject(
            method = {"method_72111"},
            at = @At("HEAD")
    )
    private void sixkuaqol$pushItemAlpha(class_11528 state, class_4587 matrices, CallbackInfo ci) {
        // exchangeItemAlpha installs the new alpha and returns the old one, so the save and the
        // set happen in one step.
        this.sixkuaqol$previousItemAlpha = ItemAlphaState.exchangeItemAlpha(ItemAlphaState.getAlpha(state.comp_4401()));
        this.sixkuaqol$previousQuadAlpha = ItemAlphaState.exchangeQuadAlpha(false);
    }

    @Inject(
            method = {"method_72111"},
            at = @At("RETURN")
    )
    private void sixkuaqol$popItemAlpha(class_11528 state, class_4587 matrices, CallbackInfo ci) {
        ItemAlphaState.setItemAlpha(this.sixkuaqol$previousItemAlpha);
        ItemAlphaState.setQuadAlphaEnabled(this.sixkuaqol$previousQuadAlpha);
    }
}
