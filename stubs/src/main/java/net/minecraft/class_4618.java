// Stand-in for Minecraft 1.21.11 class_4618 (OutlineVertexConsumerProvider): draws into the Immediate's "outline" layers.
package net.minecraft;

public class class_4618 implements class_4597 {
    private final class_4597.class_4598 parent;
    private int color = -1;

    public class_4618(class_4597.class_4598 parent) {
        this.parent = parent;
    }

    public void method_23286(int argb) {
        color = argb;
    }

    @Override
    public class_4588 method_73477(class_1921 layer) {
        return parent.method_73477(new class_1921("outline#" + Integer.toHexString(color) + ":" + layer.name()));
    }
}
