// Stand-in for Minecraft 1.21.11 class_368 (Toast).
package net.minecraft;

public interface class_368 {
    class_369 method_61988();

    void method_61989(class_374 manager, long time);

    void method_1986(class_332 context, class_327 textRenderer, long startTime);

    default int method_29049() {
        return 160;
    }

    default int method_29050() {
        return 32;
    }

    enum class_369 {
        field_2210, field_2209
    }
}
