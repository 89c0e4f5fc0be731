// Stand-in for Minecraft 1.21.11 class_2583 (Style): colour, underline, click and hover events.
package net.minecraft;

public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null, null, null);

    final Integer color;
    final Boolean underlined;
    final class_2558 click;
    final class_2568 hover;

    class_2583(Integer color, Boolean underlined, class_2558 click, class_2568 hover) {
        this.color = color;
        this.underlined = underlined;
        this.click = click;
        this.hover = hover;
    }

    public class_2558 method_10970() {
        return click;
    }

    public class_2568 method_10969() {
        return hover;
    }

    public class_2583 method_27702(class_2583 parent) {
        if (this == field_24360) return parent;
        if (parent == field_24360) return this;
        return new class_2583(color != null ? color : parent.color, underlined != null ? underlined : parent.underlined,
                click != null ? click : parent.click, hover != null ? hover : parent.hover);
    }

    public class_2583 method_10958(class_2558 click) {
        return new class_2583(color, underlined, click, hover);
    }

    public class_2583 method_10977(class_124 formatting) {
        return formatting != null && formatting.rgb != null ? new class_2583(formatting.rgb, underlined, click, hover) : this;
    }

    public class_2583 method_30938(Boolean underline) {
        return new class_2583(color, underline, click, hover);
    }

    /** withFormatting: a colour, or underline; other formats are not drawn by the stand-in. */
    public class_2583 method_27706(class_124 formatting) {
        return formatting == class_124.field_1073 ? method_30938(true) : method_10977(formatting);
    }
}
