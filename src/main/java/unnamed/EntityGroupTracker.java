package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_238;
import net.minecraft.class_310;
import net.minecraft.class_746;

/** While debug mode is on, groups the entities near the player by the entity they ride. */
@Environment(EnvType.CLIENT)
public class EntityGroupTracker implements Feature {
    private static final double RANGE = 16.0;

    private boolean enabled = true;
    private Map<Integer, EntityGroupInfo> groups = new LinkedHashMap<>();
    private Map<Integer, List<Integer>> signature = new HashMap<>();
    private int version = 0;
    private class_238 searchBox;

    @Override
    public String getName() {
        return "EntityGroupTracker";
    }

    @Override
    public void enable() {
        enabled = true;
    }

    @Override
    public void disable() {
        enabled = false;
        clear();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void onTick() {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        if (!DebugModeToggle.isDebugMode() || player == null || client.field_1687 == null) {
            clear();
            return;
        }
        double x = player.method_23317(), y = player.method_23318(), z = player.method_23321();
        searchBox = new class_238(x - RANGE, y - RANGE, z - RANGE, x + RANGE, y + RANGE, z + RANGE);

        Map<Integer, List<class_1297>> found = new LinkedHashMap<>();
        for (class_1297 entity : client.field_1687.method_8335(player, searchBox)) {
            class_1297 leader = entity;
            while (leader.method_5854() != null) leader = leader.method_5854();
            if (!found.containsKey(leader.method_5628())) {
                List<class_1297> members = new ArrayList<>();
                members.add(leader);
                for (int i = 0; i < members.size(); i++) members.addAll(members.get(i).method_5685());
                found.put(leader.method_5628(), members);
            }
        }

        Map<Integer, List<Integer>> newSignature = new HashMap<>();
        Map<Integer, EntityGroupInfo> newGroups = new LinkedHashMap<>();
        for (Map.Entry<Integer, List<class_1297>> e : found.entrySet()) {
            newSignature.put(e.getKey(), e.getValue().stream().map(class_1297::method_5628).toList());
            EntityGroupInfo info = groups.getOrDefault(e.getKey(), new EntityGroupInfo(e.getKey()));
            info.update(e.getValue());
            newGroups.put(e.getKey(), info);
        }
        groups = newGroups;
        if (!newSignature.equals(signature)) {
            signature = newSignature;
            version++;
        }
    }

    private void clear() {
        searchBox = null;
        if (!groups.isEmpty()) {
            groups = new LinkedHashMap<>();
            signature = new HashMap<>();
            version++;
        }
    }

    public List<EntityGroupInfo> getGroups() {
        return List.copyOf(groups.values());
    }

    public int getVersion() {
        return version;
    }

    public class_238 getSearchBox() {
        return searchBox;
    }
}
