/*
 * Outlines a box by converting it with class_259.method_1078 and handing it to
 * class_9974.method_62296, shifted by the negated camera coordinates, with the given colour and
 * width.
 */
package unnamed;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_259;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_9974;

@Environment(EnvType.CLIENT)
public class ShapeRenderHelper {
    public static void renderShapeOutline(class_4587 matrices, class_4588 consumer, class_238 box, class_243 camera, int color, float width) {
        class_9974.method_62296(matrices, consumer, class_259.method_1078(box), -camera.field_1352, -camera.field_1351, -camera.field_1350, color, width);
    }
}
