/*
 * Replaces class_11687's method_73010: each entry from the queue's method_73522 is rendered here
 * through class_918.method_62476 with its own alpha, and then the original method is cancelled.
 * The alpha comes from ScaleOverrides.getEntryScale when that is below 0.999, otherwise from
 * TransparencyController.getAlphaFor. That source also picks the vertex-consumer wrapper. Priority
 * 2000 sets this mixin's order among others on the same class.
 */
package mc.fabric.sixkuaqol.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10444;
import net.minecraft.class_11661;
import net.minecraft.class_11687;
import net.minecraft.class_11788;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4618;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.AlphaScaledVertexConsumer;
import unnamed.ScaleOverrides;
import unnamed.ScaledVertexConsumer;
import unnamed.TransparencyController;

@Environment(EnvType.CLIENT)
@Mixin(value = class_11687.class, priority = 2000)
public abstract class ItemCommandRendererModelEngineMixin {

    @Shadow
    @Final
    private class_4587 field_61844;

    @Inject(method = "method_73010", at = @At("HEAD"), cancellable = true)
    private void sixkuaqol$renderWithModelEngineAlpha(class_11788 queue, class_4597.class_4598 vertexConsumers,
                                                      class_4618 overlay, CallbackInfo ci) {
        for (class_11661.class_11668 entry : queue.method_73522()) {
            // method_22903 here and method_22909 at the end of the iteration bracket each entry's
            // comp_4498 change to field_61844.
            field_61844.method_22903();
            field_61844.method_23760().method_66521(entry.comp_4498());

            float recordedAlpha = ScaleOverrides.getEntryScale(entry);
            boolean modelEngineAlpha = recordedAlpha < 0.999F;
            float alpha = modelEngineAlpha ? recordedAlpha : TransparencyController.getAlphaFor(entry);
            renderItemCommand(entry, vertexConsumers, alpha, entry.comp_4642(), modelEngineAlpha);

            int uvOffset = entry.comp_4661();
            // A second pass runs only for a nonzero comp_4661. The value goes to overlay's
            // method_23286, and the pass renders into overlay with field_55341 in place of
            // comp_4642.
            if (uvOffset != 0) {
                overlay.method_23286(uvOffset);
                renderItemCommand(entry, overlay, alpha, class_10444.class_10445.field_55341, modelEngineAlpha);
            }
            field_61844.method_22909();
        }
        // Cancelling after the loop keeps the original method from rendering the same entries
        // again.
        ci.cancel();
    }

    private void renderItemCommand(class_11661.class_11668 entry,
                                   class_4597 vertexConsumers,
                                   float alpha,
                                   class_10444.class_10445 outlineColor,
                                  boolean modelEngineAlpha) {
        // At 0.999 or above the consumers are used as given. Below that, each layer from
        // method_73477 is wrapped in ScaledVertexConsumer for a ScaleOverrides alpha or in
        // AlphaScaledVertexConsumer otherwise.
        class_4597 consumers = alpha >= 0.999F ? vertexConsumers :
                modelEngineAlpha
                        ? layer -> new ScaledVertexConsumer(vertexConsumers.method_73477(layer), alpha)
                        : layer -> new AlphaScaledVertexConsumer(vertexConsumers.method_73477(layer), alpha);
        class_918.method_62476(
                entry.comp_4638(),
                field_61844,
                consumers,
                entry.comp_4500(),
                entry.comp_4501(),
                entry.comp_4639(),
                entry.comp_4640(),
                entry.comp_4641(),
                outlineColor
        );
    }
}
