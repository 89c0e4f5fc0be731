// Stand-in for Minecraft 1.21.11 class_9974 (VertexRendering): shape outlines as line vertices.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public final class class_9974 {
    public static void method_62296(class_4587 matrices, class_4588 vc, class_265 shape, double ox, double oy, double oz, int color, float width) {
        Matrix4f m = matrices.method_23760().method_23761();
        for (class_238 b : shape.boxes) {
            double[] xs = {b.field_1323, b.field_1320}, ys = {b.field_1322, b.field_1325}, zs = {b.field_1321, b.field_1324};
            for (int i = 0; i < 4; i++) {
                int p = i & 1, q = i >> 1;
                line(vc, m, xs[0] + ox, ys[p] + oy, zs[q] + oz, xs[1] + ox, ys[p] + oy, zs[q] + oz, color, width);
                line(vc, m, xs[p] + ox, ys[0] + oy, zs[q] + oz, xs[p] + ox, ys[1] + oy, zs[q] + oz, color, width);
                line(vc, m, xs[p] + ox, ys[q] + oy, zs[0] + oz, xs[p] + ox, ys[q] + oy, zs[1] + oz, color, width);
            }
        }
    }

    private static void line(class_4588 vc, Matrix4f m, double x1, double y1, double z1, double x2, double y2, double z2, int color, float width) {
        Vector3f n = new Vector3f((float) (x2 - x1), (float) (y2 - y1), (float) (z2 - z1)).normalize();
        for (Vector3f p : new Vector3f[]{new Vector3f((float) x1, (float) y1, (float) z1), new Vector3f((float) x2, (float) y2, (float) z2)}) {
            m.transformPosition(p);
            vc.method_22912(p.x, p.y, p.z).method_39415(color).method_22914(n.x, n.y, n.z).method_75298(width);
        }
    }
}
