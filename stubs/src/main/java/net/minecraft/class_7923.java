// Stand-in for Minecraft 1.21.11 class_7923 (Registries): the item and entity type registries.
package net.minecraft;

public final class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_7922<>(class_1792::new);
    public static final class_7922<class_1299> field_41177 = new class_7922<>(id -> new class_1299());
}
