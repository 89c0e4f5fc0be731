// Stand-in for Minecraft 1.21.11 class_276 (Framebuffer): an ARGB image.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.util.Arrays;

public class class_276 {
    public final int field_1482;
    public final int field_1481;
    private BufferedImage image;

    public class_276(int width, int height) {
        field_1482 = width;
        field_1481 = height;
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    /** delete: frees the pixels; the framebuffer is not used after. */
    public void method_1238() {
        image = null;
    }

    /** Host: the pixels. */
    public BufferedImage image() {
        return image;
    }

    /** Host: fills the whole buffer with one ARGB colour. */
    public void clear(int argb) {
        int[] row = new int[field_1482];
        Arrays.fill(row, argb);
        for (int y = 0; y < field_1481; y++) image.setRGB(0, y, field_1482, 1, row, 0, field_1482);
    }
}
