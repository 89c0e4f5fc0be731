// Stand-in for Minecraft 1.21.11 class_465 (HandledScreen): a menu's slots and items, the hovered slot and its tooltip.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected class_1735 field_2787;
    protected int field_2776;
    protected int field_2800;
    protected int field_2792 = 176;
    protected int field_2779 = 166;

    protected class_465(T handler, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    public T method_17577() {
        return field_2797;
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        int x = field_2776;
        int y = field_2800;
        ctx.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
        ctx.method_25294(x, y, x + field_2792, y + field_2779, 0xFFC6C6C6);
        ctx.drawText(field_22793, field_22785.method_30937(), x + 8, y + 6, 0xFF404040, false);
        super.method_25394(ctx, mouseX, mouseY, delta);
        field_2787 = method_64240(mouseX, mouseY);
        for (class_1735 slot : field_2797.field_7761) {
            int sx = x + slot.field_7873;
            int sy = y + slot.field_7872;
            ctx.method_25294(sx - 1, sy - 1, sx + 17, sy + 17, 0xFF373737);
            ctx.method_25294(sx, sy, sx + 16, sy + 16, 0xFF8B8B8B);
            ctx.method_51427(slot.method_7677(), sx, sy);
            if (slot == field_2787) ctx.method_25294(sx, sy, sx + 16, sy + 16, 0x80FFFFFF);
        }
        if (field_2787 != null && field_2787.method_7681()) {
            ctx.method_51434(field_22793, method_51454(field_2787.method_7677()), mouseX, mouseY);
        }
    }

    /** getTooltipFromItem: the name, then the lore lines. */
    protected List<class_2561> method_51454(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(stack.method_7964());
        class_9290 lore = stack.method_58694(class_9334.field_49632);
        if (lore != null) lines.addAll(lore.comp_2400());
        return lines;
    }

    private class_1735 method_64240(double x, double y) {
        for (class_1735 slot : field_2797.field_7761) {
            double sx = x - field_2776 - slot.field_7873;
            double sy = y - field_2800 - slot.field_7872;
            if (sx >= -1 && sx < 17 && sy >= -1 && sy < 17) return slot;
        }
        return null;
    }

    /** keyPressed: Escape or E closes. */
    @Override
    public boolean method_25404(class_11908 input) {
        if (super.method_25404(input)) return true;
        if (input.comp_4795() != 69) return false;
        method_25419();
        return true;
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
