// Stand-in for Minecraft 1.21.11 class_1531 (ArmorStandEntity): its flags and head rotation.
package net.minecraft;

public class class_1531 extends class_1309 {
    /** Host: the armour stand's flags and head rotation. */
    public boolean marker, small, showArms;
    public class_2379 headRotation = new class_2379(0, 0, 0);

    public class_1531() {
        super(class_7923.field_41177.get("armor_stand"));
    }

    public boolean method_6912() {
        return marker;
    }

    public boolean method_6914() {
        return small;
    }

    public boolean method_6929() {
        return showArms;
    }

    public class_2379 method_6921() {
        return headRotation;
    }
}
