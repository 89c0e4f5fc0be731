// Stand-in for Minecraft 1.21.11 class_11909 (Click): a mouse event at a GUI-scaled position.
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799, class_11910 comp_4800) implements class_11907 {
    public int method_74245() {
        return comp_4800.comp_4801();
    }

    @Override
    public int comp_4797() {
        return comp_4800.comp_4802();
    }
}
