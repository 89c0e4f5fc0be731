// Stand-in for Minecraft 1.21.11 class_1792 (Item): an entry of class_7923.field_41178 with a one-quad flat model.
package net.minecraft;

import java.util.List;

public class class_1792 {
    /** Host: the colour (ARGB) the item is drawn with, and whether its GUI model is oversized. */
    public int color;
    public boolean oversizedInGui;
    final List<class_777> quads;

    public class_1792(String id) {
        color = 0xFF000000 | (id.hashCode() * 0x9E3779B1 >>> 8);
        quads = List.of(new class_777(0, new class_1058(id.replace(":", ":item/"))));
    }
}
