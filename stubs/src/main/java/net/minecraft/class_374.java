// Stand-in for Minecraft 1.21.11 class_374 (ToastManager): toasts stacked at the top right while they say SHOW.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix3x2fStack;

public class class_374 {
    private final class_310 client;
    private final List<class_368> toasts = new ArrayList<>();
    private final List<Long> startTimes = new ArrayList<>();

    public class_374(class_310 client) {
        this.client = client;
    }

    public void method_1999(class_368 toast) {
        toasts.add(toast);
        startTimes.add(System.currentTimeMillis());
    }

    public class_310 method_1995() {
        return client;
    }

    /** Host (update, each tick): toasts update, those that say HIDE go. */
    void update() {
        long now = System.currentTimeMillis();
        for (int i = 0; i < toasts.size(); i++) {
            class_368 toast = toasts.get(i);
            toast.method_61989(this, now);
            if (toast.method_61988() == class_368.class_369.field_2209) {
                toasts.remove(i);
                startTimes.remove(i--);
            }
        }
    }

    /** draw: each toast that says SHOW, right-aligned, one under the other. */
    public void method_1996(class_332 context) {
        int y = 0;
        int width = client.method_22683().method_4486();
        for (int i = 0; i < toasts.size(); i++) {
            class_368 toast = toasts.get(i);
            if (toast.method_61988() != class_368.class_369.field_2210) continue;
            Matrix3x2fStack m = context.method_51448();
            m.pushMatrix();
            m.translate(width - toast.method_29049(), y);
            toast.method_1986(context, client.field_1772, startTimes.get(i));
            m.popMatrix();
            y += toast.method_29050();
        }
    }
}
