// Stand-in for Minecraft 1.21.11 class_11659 (OrderedRenderCommandQueue) with class_11660 (Custom) and class_11947 (LayeredCustom).
package net.minecraft;

public interface class_11659 extends class_11785 {
    class_11785 method_73529(int order);

    interface class_11660 {
        void render(class_4587.class_4665 entry, class_4588 vc);
    }

    interface class_11947 {
    }
}
