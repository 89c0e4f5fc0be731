package unnamed;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_238;
import net.minecraft.class_8113;

/** One tracked group: a leader (the entity ridden) and its riders. */
@Environment(EnvType.CLIENT)
public class EntityGroupInfo {
    private final int id;
    private final long timestamp = System.currentTimeMillis();
    private class_1297 leader;
    private List<class_1297> members = List.of();
    private double minX, minY, minZ, maxX, maxY, maxZ, spread;
    private int ticks;

    EntityGroupInfo(int id) {
        this.id = id;
    }

    /** Takes this tick's members (leader first) and works out bounds and spread. */
    void update(List<class_1297> members) {
        this.leader = members.get(0);
        this.members = List.copyOf(members);
        minX = minY = minZ = Double.MAX_VALUE;
        maxX = maxY = maxZ = -Double.MAX_VALUE;
        spread = 0;
        for (class_1297 e : members) {
            minX = Math.min(minX, e.method_23317());
            minY = Math.min(minY, e.method_23318());
            minZ = Math.min(minZ, e.method_23321());
            maxX = Math.max(maxX, e.method_23317());
            maxY = Math.max(maxY, e.method_23318());
            maxZ = Math.max(maxZ, e.method_23321());
            spread = Math.max(spread, Math.sqrt(e.method_5858(leader)));
        }
        ticks++;
    }

    public int getId() { return id; }
    public String getKind() { return members.size() > 1 ? "mount" : "single"; }
    public class_1297 getLeader() { return leader; }
    public List<class_1297> getMembers() { return members; }
    public double getMinX() { return minX; }
    public double getMinY() { return minY; }
    public double getMinZ() { return minZ; }
    public double getMaxX() { return maxX; }
    public double getMaxY() { return maxY; }
    public double getMaxZ() { return maxZ; }
    public class_238 getBox() { return new class_238(minX, minY, minZ, maxX, maxY, maxZ); }
    public double getSpread() { return spread; }
    public int getTicks() { return ticks; }
    public long getTimestamp() { return timestamp; }

    /** Short flags: inv (an invisible member), named (a member with a custom name), display (a display entity). */
    public String getFlags() {
        StringBuilder flags = new StringBuilder();
        if (members.stream().anyMatch(class_1297::method_5767)) flags.append("inv,");
        if (members.stream().anyMatch(class_1297::method_16914)) flags.append("named,");
        if (members.stream().anyMatch(e -> e instanceof class_8113)) flags.append("display,");
        return flags.length() == 0 ? "-" : flags.substring(0, flags.length() - 1);
    }
}
