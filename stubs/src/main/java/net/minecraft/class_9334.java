// Stand-in for Minecraft 1.21.11 class_9334 (DataComponentTypes): the components sixkuaqol reads, plus custom and item name.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_9279> field_49628 = new class_9331<>("minecraft:custom_data", class_9279::method_57461);
    public static final class_9331<class_2561> field_49631 = new class_9331<>("minecraft:custom_name", t -> new class_2519(t.getString()));
    public static final class_9331<class_2561> field_50239 = new class_9331<>("minecraft:item_name", t -> new class_2519(t.getString()));
    public static final class_9331<class_9290> field_49632 = new class_9331<>("minecraft:lore", l -> {
        class_2499 list = new class_2499();
        l.comp_2400().forEach(t -> list.add(new class_2519(t.getString())));
        return list;
    });
    public static final class_9331<class_9280> field_49637 = new class_9331<>("minecraft:custom_model_data", d -> {
        class_2499 list = new class_2499();
        d.floats().forEach(f -> list.add(new class_2489(f)));
        class_2487 c = new class_2487();
        c.method_10566("floats", list);
        return c;
    });
    public static final class_9331<class_9282> field_49644 = new class_9331<>("minecraft:dyed_color", d -> new class_2497(d.comp_2384()));
    public static final class_9331<class_9296> field_49617 = new class_9331<>("minecraft:profile", p -> new class_2519(p.name()));
}
