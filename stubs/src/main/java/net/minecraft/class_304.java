// Stand-in for Minecraft 1.21.11 class_304 (KeyBinding): a key that queues presses; every binding made is live, as in vanilla.
package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_304 {
    private static final List<class_304> ALL = new CopyOnWriteArrayList<>();

    private final String translationKey;
    private final int key;
    private final class_11900 category;
    private int timesPressed;

    public class_304(String translationKey, int glfwKey, class_11900 category) {
        this.translationKey = translationKey;
        this.key = glfwKey;
        this.category = category;
        ALL.add(this);
    }

    /** wasPressed: consumes one queued press. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** Host (vanilla onKeyPressed): queues a press on every binding of this GLFW key. */
    public static void onKeyPressed(int glfwKey) {
        for (class_304 k : ALL) if (k.key == glfwKey) k.timesPressed++;
    }

    @Override
    public String toString() {
        return translationKey + " (" + category.id() + ")";
    }

    /** Category: a record of its id, as in 1.21.9+. */
    public record class_11900(class_2960 id) {
        public static final class_11900 INVENTORY = new class_11900(class_2960.method_60656("inventory"));
        public static final class_11900 field_62556 = new class_11900(class_2960.method_60656("misc"));
    }
}
