package unnamed;

import mc.fabric.sixkuaqol.mixin.client.ItemCooldownEntryAccessor;
import mc.fabric.sixkuaqol.mixin.client.ItemCooldownManagerAccessor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1796;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_7923;

import org.joml.Matrix3x2fStack;

/** The slot HUD: the items of hotbar slots 2-5 at the saved slot layout, bordered by their cooldown state. */
@Environment(EnvType.CLIENT)
public class HudEditorHost implements Feature, HudListener {
    private static final int COOLDOWN_COLOR = 0xFF5555;
    private static final int READY_COLOR = 0x55FF55;
    private static final int EMPTY_COLOR = 0x888888;

    private boolean enabled = true;
    private SlotLayoutConfig layout;

    public HudEditorHost() {
        this.layout = SlotLayoutConfig.load();
    }

    @Override
    public String getName() {
        return "HudEditorHost";
    }

    @Override
    public void enable() {
        enabled = true;
    }

    @Override
    public void disable() {
        enabled = false;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public SlotLayoutConfig getLayout() {
        return layout;
    }

    public void onLayoutSaved() {
        this.layout = SlotLayoutConfig.load();
    }

    /** RGB (no alpha) of a slot border: cooling down or ready. */
    public static int getBorderColor(class_1796 cooldownManager, class_1799 stack) {
        if (cooldownManager == null || stack == null || stack.method_7960()) return READY_COLOR;
        ItemCooldownManagerAccessor manager = (ItemCooldownManagerAccessor) (Object) cooldownManager;
        Object entry = manager.sixkuaqol_getEntries().get(class_7923.field_41178.method_10221(stack.method_7909()));
        if (entry == null) return READY_COLOR;
        return ((ItemCooldownEntryAccessor) entry).sixkuaqol_getEndTick() > manager.sixkuaqol_getTick() ? COOLDOWN_COLOR : READY_COLOR;
    }

    @Override
    public void onHudRender(FeatureEvent event) {
        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;
        if (mc.field_1690.field_1842 || player == null) return;
        class_332 ctx = event.graphics();
        int width = mc.method_22683().method_4486();
        int height = mc.method_22683().method_4502();
        float sa = Math.max(0f, Math.min(1f, layout.slotAlpha / 100f));
        int alpha = (int) (255f * sa) << 24;
        for (int i = 0; i < 4; i++) {
            SlotLayoutConfig.Slot slot = layout.slots[i];
            int x = (int) (slot.relX * width), y = (int) (slot.relY * height), s = Math.round(slot.relSize * height);
            ctx.method_25294(x, y, x + s, y + s, (160 * layout.slotAlpha / 100) << 24);
            class_1799 stack = player.method_31548().method_5438(i + 1);
            drawSlot(ctx, x, y, s, stack, sa, alpha | (stack.method_7960() ? EMPTY_COLOR : getBorderColor(player.method_7357(), stack)));
        }
    }

    /** A slot's item scaled into the s-pixel square at (x, y) with opacity sa, then its one-pixel border in color (ARGB). */
    static void drawSlot(class_332 ctx, int x, int y, int s, class_1799 stack, float sa, int color) {
        if (!stack.method_7960()) {
            float scale = s / 16f;
            Matrix3x2fStack matrix = ctx.method_51448();
            matrix.pushMatrix();
            matrix.translate(x + s * 0.5f, y + s * 0.5f);
            matrix.scale(scale, scale);
            ScaleOverrides.runWithScale(sa, () -> ctx.method_51427(stack, -8, -8));
            matrix.popMatrix();
        }
        ctx.method_25294(x, y, x + s, y + 1, color);
        ctx.method_25294(x, y + s - 1, x + s, y + s, color);
        ctx.method_25294(x, y + 1, x + 1, y + s - 1, color);
        ctx.method_25294(x + s - 1, y + 1, x + s, y + s - 1, color);
    }
}
