/*
 * Invoker exposing class_332's method_70847 as invokeDrawTexturedQuad, taking a pipeline, a
 * texture view, a class_12137 value, four int coordinates, four floats and a packed int color.
 */
package mc.fabric.sixkuaqol.mixin.client;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.textures.GpuTextureView;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_12137;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_332.class)
public interface DrawContextAccessor {

    /**
     * The floats are ordered u0, u1, v0, v1, grouped by axis rather than by corner.
     */
    @Invoker("method_70847")
    void invokeDrawTexturedQuad(
            RenderPipeline pipeline,
            GpuTextureView sprite,
            class_12137 scissor,
            int x0, int y0, int x1, int y1,
            float u0, float u1, float v0, float v1,
            int color);
}
