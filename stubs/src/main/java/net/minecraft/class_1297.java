// Stand-in for Minecraft 1.21.11 class_1297 (Entity): id, type, position, box, name, tags, invisibility, vehicle/passengers.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_1297 {
    private static int nextId;
    private final int id = ++nextId;
    private final class_1299 type;
    private double x, y, z;
    /** Host: bounding box size. */
    public float width = 0.6F, height = 1.8F;
    private class_2561 customName;
    private final Set<String> tags = new HashSet<>();
    private class_1297 vehicle;
    private final List<class_1297> passengers = new ArrayList<>();

    public class_1297(class_1299 type) {
        this.type = type;
    }

    public int method_5628() {
        return id;
    }

    public class_1299 method_5864() {
        return type;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    /** Host: moves the entity. */
    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getBoundingBox. */
    public class_238 method_5829() {
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public double method_5858(class_1297 o) {
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean method_5767() {
        return false;
    }

    public boolean method_5756(class_1657 player) {
        return method_5767();
    }

    public boolean method_16914() {
        return customName != null;
    }

    public class_2561 method_5797() {
        return customName;
    }

    public void setCustomName(class_2561 name) {
        customName = name;
    }

    public Set<String> method_5752() {
        return tags;
    }

    public class_1297 method_5854() {
        return vehicle;
    }

    public List<class_1297> method_5685() {
        return List.copyOf(passengers);
    }

    /** Host: mounts {@code v} (leaving any previous vehicle). */
    public void startRiding(class_1297 v) {
        stopRiding();
        vehicle = v;
        v.passengers.add(this);
    }

    public void stopRiding() {
        if (vehicle != null) vehicle.passengers.remove(this);
        vehicle = null;
    }

    /** tick. */
    public void method_5773() {
    }
}
