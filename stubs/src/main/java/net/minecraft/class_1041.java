// Stand-in for Minecraft 1.21.11 class_1041 (Window): an invisible GLFW window on GLFW's null platform, with the GUI scale.
package net.minecraft;

import static org.lwjgl.glfw.GLFW.*;

public final class class_1041 {
    private final long handle;
    private int width;
    private int height;
    private int scale;

    public class_1041(int width, int height) {
        glfwInitHint(GLFW_PLATFORM, GLFW_PLATFORM_NULL);
        if (!glfwInit()) throw new IllegalStateException("GLFW init failed");
        glfwDefaultWindowHints();
        glfwWindowHint(GLFW_CLIENT_API, GLFW_NO_API);
        glfwWindowHint(GLFW_VISIBLE, GLFW_FALSE);
        handle = glfwCreateWindow(width, height, "Minecraft* 1.21.11", 0L, 0L);
        if (handle == 0L) throw new IllegalStateException("GLFW window failed");
        setSize(width, height);
    }

    /** Host: the window's new size in pixels, and the largest GUI scale that keeps 320×240 GUI pixels. */
    void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        int s = 1;
        while (s < width && s < height && width / (s + 1) >= 320 && height / (s + 1) >= 240) s++;
        scale = s;
    }

    public int method_4486() {
        return (width + scale - 1) / scale;
    }

    public int method_4502() {
        return (height + scale - 1) / scale;
    }

    public int method_4489() {
        return width;
    }

    public int method_4506() {
        return height;
    }

    public int method_4495() {
        return scale;
    }

    public long method_4490() {
        return handle;
    }
}
