package unnamed;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_368;
import net.minecraft.class_374;
import net.minecraft.class_3928;
import net.minecraft.class_412;
import net.minecraft.class_425;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public final class NoticeToast implements class_368 {
    private static final class_2960 TEXTURE = class_2960.method_60656(XorStringTable.decode(246));
    private static String titleText;
    private static String subtitleText;
    private static final long DISPLAY_MS = 3000L;

    @Nullable
    private static NoticeToast instance = null;

    private class_368.class_369 visibility = class_368.class_369.field_2210;
    private long shownAtMs = -1L;

    private NoticeToast() {}

    public static void show() {
        class_310 client = class_310.method_1551();
        if (instance != null && instance.visibility == class_368.class_369.field_2210) return;
        instance = new NoticeToast();
        client.method_1566().method_1999(instance);
    }

    public static void hide() {
        if (instance != null) {
            instance.visibility = class_368.class_369.field_2209;
            instance = null;
        }
    }

    @Override
    public class_368.class_369 method_61988() {
        return visibility;
    }

    @Override
    public void method_61989(class_374 manager, long currentTime) {
        if (shownAtMs < 0) {
            shownAtMs = System.currentTimeMillis();
        }
        // Stays visible past its time while one of the blocking screens is open
        boolean timedOut = System.currentTimeMillis() - shownAtMs >= DISPLAY_MS;
        if (timedOut && !isBlockedScreen(manager.method_1995())) {
            visibility = class_368.class_369.field_2209;
        }
    }

    @Override
    public void method_1986(class_332 context, class_327 textRenderer, long startTime) {

        context.method_52706(class_10799.field_56883, TEXTURE, 0, 0,
                this.method_29049(), this.method_29050());

        context.method_25303(textRenderer, XorStringTable.decode(244), 16, 7, 0xFFFFFFFF);

        context.method_25303(textRenderer, XorStringTable.decode(245), 16, 18, 0xFFAAAAAA);
    }

    private static boolean isBlockedScreen(class_310 client) {
        return client.field_1755 instanceof class_412
                || client.field_1755 instanceof class_3928
                || client.method_18506() instanceof class_425;
    }
}
