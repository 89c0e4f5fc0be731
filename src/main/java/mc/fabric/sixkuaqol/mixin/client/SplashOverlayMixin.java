/*
 * Adds two hooks around method_25394 of class_425, sharing its class_332 context. At the head it
 * calls NoticeToast.show() on every call. At the tail, and only while the private field_18219 flag
 * is true, it passes the same context to method_1996 on the object from
 * class_310.method_1551().method_1566(), so that drawing follows the original render.
 */
package mc.fabric.sixkuaqol.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_425;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.NoticeToast;

@Environment(EnvType.CLIENT)
@Mixin(class_425.class)
public abstract class SplashOverlayMixin {
    /**
     * An accessor declared inside the mixin class gives the hooks read access to the target's
     * private boolean field.
     */
    @Accessor("field_18219")
    abstract boolean sixkuaqol_isReloading();

    @Inject(
            method = {"method_25394"},
            at = {@At("HEAD")}
    )
    private void onRenderHead(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        NoticeToast.show();
    }

    @Inject(
            method = {"method_25394"},
            at = {@At("TAIL")}
    )
    private void onRenderTail(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // TAIL runs after the original body, so anything drawn here is layered over what
        // method_25394 drew.
        if (this.sixkuaqol_isReloading()) {
            class_310.method_1551().method_1566().method_1996(context);
        }

    }
}
