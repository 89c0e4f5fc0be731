// Stand-in for Minecraft 1.21.11 class_11687 (ItemCommandRenderer): draws a queue's item commands through class_918.
package net.minecraft;

public class class_11687 {
    private final class_4587 field_61844 = new class_4587();

    public void method_73010(class_11788 queue, class_4597.class_4598 vertexConsumers, class_4618 outlines) {
        for (class_11661.class_11668 c : queue.method_73522()) {
            field_61844.method_22903();
            field_61844.method_23760().method_66521(c.comp_4498());
            class_918.method_62476(c.comp_4638(), field_61844, vertexConsumers, c.comp_4500(), c.comp_4501(), c.comp_4639(), c.comp_4640(), c.comp_4641(), c.comp_4642());
            if (c.comp_4661() != 0) {
                outlines.method_23286(c.comp_4661());
                class_918.method_62476(c.comp_4638(), field_61844, outlines, c.comp_4500(), c.comp_4501(), c.comp_4639(), c.comp_4640(), c.comp_4641(), class_10444.class_10445.field_55341);
            }
            field_61844.method_22909();
        }
    }
}
