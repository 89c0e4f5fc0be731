// Stand-in for Minecraft 1.21.11 class_4587 (MatrixStack) and class_4665 (Entry).
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.add(new class_4665());
    }

    public void method_22903() {
        stack.addLast(stack.getLast().copy());
    }

    public void method_22909() {
        stack.removeLast();
    }

    public class_4665 method_23760() {
        return stack.getLast();
    }

    public void method_22904(double x, double y, double z) {
        stack.getLast().pos.translate((float) x, (float) y, (float) z);
    }

    public static final class class_4665 {
        final Matrix4f pos = new Matrix4f();
        final Matrix3f normal = new Matrix3f();

        public Matrix4f method_23761() {
            return pos;
        }

        public void method_66521(class_4665 other) {
            pos.set(other.pos);
            normal.set(other.normal);
        }

        /** Host: a copy of this entry. */
        public class_4665 copy() {
            class_4665 e = new class_4665();
            e.method_66521(this);
            return e;
        }
    }
}
