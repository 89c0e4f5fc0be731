/*
 * Accessor exposing the int comp_3084 of the nested class class_1796$class_1797 through
 * sixkuaqol_getEndTick.
 */
package mc.fabric.sixkuaqol.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(targets = "net/minecraft/class_1796$class_1797")
public interface ItemCooldownEntryAccessor {

    @Accessor("comp_3084")
    int sixkuaqol_getEndTick();
}
