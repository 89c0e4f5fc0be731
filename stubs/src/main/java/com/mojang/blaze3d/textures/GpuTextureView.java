// Stand-in for Minecraft 1.21.11 com.mojang.blaze3d.textures.GpuTextureView: a texture view holding an image.
package com.mojang.blaze3d.textures;

import java.awt.image.BufferedImage;

public class GpuTextureView implements AutoCloseable {
    private BufferedImage image;

    public GpuTextureView(BufferedImage image) {
        this.image = image;
    }

    /** The image, or null once closed. */
    public BufferedImage image() {
        return image;
    }

    @Override
    public void close() {
        image = null;
    }
}
