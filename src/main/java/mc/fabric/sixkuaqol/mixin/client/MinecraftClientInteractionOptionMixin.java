/*
 * Calls ChatOptionSelector.onClientTick with the class_310 instance at the start of every
 * method_1508 call, before any of that method's own code runs.
 */
package mc.fabric.sixkuaqol.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.ChatOptionSelector;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class MinecraftClientInteractionOptionMixin {
    @Inject(
            method = {"method_1508"},
            at = {@At("HEAD")}
    )
    private void sixkuaqol$consumeInteractionOptionHotbar(CallbackInfo ci) {
        // Casting through Object lets the mixin class stand for its target type, which a direct
        // cast would not compile.
        ChatOptionSelector.onClientTick((class_310) (Object) this);
    }
}
