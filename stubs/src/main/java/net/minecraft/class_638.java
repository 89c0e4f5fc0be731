// Stand-in for Minecraft 1.21.11 class_638 (ClientWorld): its entities and the world render of item display entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
    private final List<class_1297> entities = new ArrayList<>();
    private final class_5455 registries = new class_5455() {
    };
    private final class_8138.class_8140 itemDisplayRenderer = new class_8138.class_8140();
    private final class_11687 itemCommandRenderer = new class_11687();
    private List<class_4597.class_4598.Quad> lastFrameQuads = List.of();

    @Override
    public class_5455 method_30349() {
        return registries;
    }

    /** getEntities. */
    public Iterable<class_1297> method_18112() {
        return List.copyOf(entities);
    }

    /** getOtherEntities(except, box): entities whose box meets {@code box}, but {@code except}. */
    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        List<class_1297> out = new ArrayList<>();
        for (class_1297 e : entities) if (e != except && e.method_5829().method_994(box)) out.add(e);
        return out;
    }

    /** Host: adds an entity to the world. */
    public void addEntity(class_1297 e) {
        if (!entities.contains(e)) entities.add(e);
    }

    /** Host: spawns an entity of type {@code typeId} (item_display, armor_stand, else a plain living entity). */
    public class_1297 spawn(String typeId, double x, double y, double z) {
        String id = typeId.contains(":") ? typeId : "minecraft:" + typeId;
        class_1297 e = id.equals("minecraft:item_display") ? new class_8113.class_8122()
                : id.equals("minecraft:armor_stand") ? new class_1531() : new class_1309(class_7923.field_41177.get(id));
        e.setPos(x, y, z);
        addEntity(e);
        return e;
    }

    /** Host, called by the client's frame: item display entities -> render states -> queue -> item commands -> vertex consumers. */
    public void renderWorld() {
        class_11661 queue = new class_11661();
        class_4587 matrices = new class_4587();
        for (class_1297 e : List.copyOf(entities)) {
            if (!(e instanceof class_8113.class_8122 display)) continue;
            class_10038 state = new class_10038();
            itemDisplayRenderer.method_62408(display, state, 1.0F);
            int light = state.displayRenderState.comp_1330();
            matrices.method_22903();
            matrices.method_22904(state.x, state.y, state.z);
            itemDisplayRenderer.method_49055(state, matrices, queue, light != -1 ? light : 15728880, 1.0F);
            matrices.method_22909();
        }
        class_4597.class_4598 immediate = new class_4597.class_4598();
        itemCommandRenderer.method_73010(queue.method_73529(0), immediate, new class_4618(immediate));
        lastFrameQuads = immediate.quads();
    }

    /** Host: the quads of the last renderWorld(), in the order drawn, with their colours (sprite = the item). */
    public List<class_4597.class_4598.Quad> lastFrameQuads() {
        return lastFrameQuads;
    }
}
