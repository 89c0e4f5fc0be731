// Stand-in for Minecraft 1.21.11 class_238 (Box): an axis-aligned box.
package net.minecraft;

public class class_238 {
    public final double field_1323, field_1322, field_1321, field_1320, field_1325, field_1324;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_1323 = Math.min(x1, x2);
        field_1322 = Math.min(y1, y2);
        field_1321 = Math.min(z1, z2);
        field_1320 = Math.max(x1, x2);
        field_1325 = Math.max(y1, y2);
        field_1324 = Math.max(z1, z2);
    }

    /** intersects(box), edges included. */
    public boolean method_994(class_238 o) {
        return field_1323 <= o.field_1320 && field_1320 >= o.field_1323 && field_1322 <= o.field_1325
                && field_1325 >= o.field_1322 && field_1321 <= o.field_1324 && field_1324 >= o.field_1321;
    }

    @Override
    public String toString() {
        return "AABB[" + field_1323 + ", " + field_1322 + ", " + field_1321 + "] -> [" + field_1320 + ", " + field_1325 + ", " + field_1324 + "]";
    }
}
