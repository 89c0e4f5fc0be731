// Stand-in for Minecraft 1.21.11 class_8138 (DisplayEntityRenderer) and class_8140 (ItemDisplayEntityRenderer).
package net.minecraft;

public abstract class class_8138 {
    public static class class_8140 extends class_8138 {
        public void method_62408(class_8113.class_8122 entity, class_10038 state, float tickProgress) {
            state.x = entity.method_23317();
            state.y = entity.method_23318();
            state.z = entity.method_23321();
            state.displayRenderState = entity.method_49777();
            class_8113.class_8122.class_8226 data = entity.method_49782();
            state.itemRenderState.update(data == null ? class_1799.field_8037 : data.comp_1322(), data == null ? class_811.field_4315 : data.comp_1323());
        }

        public void method_49055(class_10038 state, class_4587 matrices, class_11659 queue, int light, float tickProgress) {
            matrices.method_22903();
            state.itemRenderState.method_65604(matrices, queue, light, 655360, 0);
            matrices.method_22909();
        }
    }
}
