/*
 * Logs a multi-line text snapshot of EntityGroupTracker's groups while the feature is enabled and
 * DebugModeToggle reports debug mode, at most once per tracker version. onTick decides whether to
 * log and keeps the version it last logged or saw empty in lastSnapshotId. describeSnapshot walks
 * each group and passes each member to appendEntityInfo, which adds optional detail lines through
 * appendTags, appendRiders and appendItemInfo. The formatting helpers turn positions, boxes and
 * doubles into text. Setting lastSnapshotId back to -1 after a disable, or on leaving debug mode,
 * lets the next eligible tick log a version equal to the one logged before.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_7923;
import net.minecraft.class_8113;
import net.minecraft.class_9280;
import net.minecraft.class_9282;
import net.minecraft.class_9296;
import net.minecraft.class_9334;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class EntityDebugDumper implements Feature {
    private static final Logger LOGGER = LoggerFactory.getLogger(XorStringTable.decode(226));
    /**
     * Cap on how many tags appendTags prints before it summarises the rest as a count.
     */
    private static final int MAX_LISTED = 8;
    private boolean enabled = true;
    /**
     * True while the previous onTick ran enabled and in debug mode, so lastSnapshotId is reset
     * only on the transition out and not on every idle tick.
     */
    private boolean active = false;
    /**
     * Tracker version last logged or last seen with no groups; -1 means none yet, so any other
     * version logs on the next eligible tick.
     */
    private int lastSnapshotId = -1;

    @Override
    public String getName() {
        return XorStringTable.decode(179);
    }

    @Override
    public void enable() {
        enabled = true;
    }

    @Override
    public void disable() {
        enabled = false;
        // Forgetting the logged version makes re-enabling log the current snapshot even when its
        // version has not changed.
        resetLastSnapshotId();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void onTick() {
        boolean debugMode = DebugModeToggle.isDebugMode();
        if (!enabled || !debugMode) {
            if (active) {
                resetLastSnapshotId();
            }
            active = false;
            return;
        }
        active = true;
        EntityGroupTracker tracker = FeatureRegistry.getFeature(EntityGroupTracker.class);
        if (tracker == null) {
            return;
        }
        // An empty tracker is not logged, but its version is still recorded, so that same version
        // is not logged later even if groups appear without a version change.
        if (tracker.getGroups().isEmpty()) {
            lastSnapshotId = tracker.getVersion();
            return;
        }
        if (tracker.getVersion() == lastSnapshotId) {
            return;
        }
        class_310 client = class_310.method_1551();
        // With no field_1724, lastSnapshotId is left as it was, so the same version is tried again
        // on the next tick.
        if (client.field_1724 == null) {
            return;
        }
        // Recorded before logging, so each version reaches the log once.
        lastSnapshotId = tracker.getVersion();
        LOGGER.info(describeSnapshot(client, tracker));
    }

    /**
     * Builds a header line with the version, the group count and the search box when one is set,
     * then for each group a summary line, one block per member and a closing line with the group's
     * max coordinates and remaining fields.
     */
    private String describeSnapshot(class_310 client, EntityGroupTracker tracker) {
        StringBuilder sb = new StringBuilder();
        class_238 searchBox = tracker.getSearchBox();
        sb.append(XorStringTable.decode(180)).append(tracker.getVersion()).append(XorStringTable.decode(181)).append(tracker.getGroups().size());
        if (searchBox != null) {
            sb.append(XorStringTable.decode(182)).append(this.describeBox(searchBox));
        }
        sb.append('\n');
        for (EntityGroupInfo group : tracker.getGroups()) {
            sb.append(XorStringTable.decode(183)).append(group.getId()).append(XorStringTable.decode(184)).append(group.getKind()).append(XorStringTable.decode(185)).append(this.describeEntityType(group.getLeader())).append(XorStringTable.decode(186)).append(group.getMembers().size()).append(XorStringTable.decode(187)).append(group.getMinX()).append(XorStringTable.decode(188)).append(group.getMinY()).append(XorStringTable.decode(189)).append(group.getMinZ()).append(XorStringTable.decode(190)).append(this.describeBox(group.getBox())).append('\n');
            for (class_1297 member : group.getMembers()) {
                // The leader is passed along so each member's distance is measured from it and the
                // leader's own entry gets a different marker.
                this.appendEntityInfo(client, group.getLeader(), member, sb);
            }
            sb.append(XorStringTable.decode(191)).append(group.getMaxX()).append(XorStringTable.decode(192)).append(group.getMaxY()).append(XorStringTable.decode(193)).append(group.getMaxZ()).append(XorStringTable.decode(194)).append(group.getSpread()).append(XorStringTable.decode(195)).append(group.getTicks()).append(XorStringTable.decode(196)).append(group.getFlags()).append(XorStringTable.decode(197)).append(group.getTimestamp()).append('\n');
        }
        return sb.toString();
    }

    /**
     * Appends one main line for the entity, then extra lines only where they apply: custom name,
     * tags, vehicle and passengers, fields for class_1531, class_8113 and class_8113.class_8122,
     * and per-slot items for class_1309. The instanceof checks are independent, so an entity
     * matching several types gets every matching block.
     */
    private void appendEntityInfo(class_310 client, class_1297 leader, class_1297 entity, StringBuilder sb) {
        // Square root of method_5858 measured against the leader, printed later through
        // formatDouble.
        double dist = Math.sqrt(entity.method_5858(leader));
        List<DisplayedItem> entries = EquipmentUtil.getEntries(entity);
        sb.append(XorStringTable.decode(198)).append(entity == leader ? XorStringTable.decode(199) : XorStringTable.decode(42)).append(this.describeEntityType(entity)).append(XorStringTable.decode(200)).append(this.formatDouble(dist)).append(XorStringTable.decode(201)).append(this.describePosition(entity)).append(XorStringTable.decode(202)).append(entity.method_5767());
        // The entries list is appended only when non-empty, which keeps the main line short for
        // entities without entries.
        if (!entries.isEmpty()) {
            sb.append(XorStringTable.decode(203)).append(this.describeEntries(entries));
        }
        sb.append('\n');
        if (entity.method_16914()) {
            sb.append(XorStringTable.decode(204)).append(entity.method_5797().getString()).append(XorStringTable.decode(205));
        }
        this.appendTags(entity, sb);
        this.appendRiders(entity, sb);
        if (entity instanceof class_1531) {
            class_1531 armorStand = (class_1531)entity;
            sb.append(XorStringTable.decode(206)).append(armorStand.method_6912()).append(XorStringTable.decode(207)).append(armorStand.method_6914()).append(XorStringTable.decode(208)).append(armorStand.method_6929()).append(XorStringTable.decode(209)).append(armorStand.method_6921()).append('\n');
        }
        if (entity instanceof class_8113) {
            class_8113.class_8229 data = ((class_8113)entity).method_49777();
            // The returned data can be null, in which case the line is left out.
            if (data != null) {
                sb.append(XorStringTable.decode(210)).append(data.comp_1330()).append(XorStringTable.decode(211)).append(data.comp_1333()).append('\n');
            }
        }
        if (entity instanceof class_8113.class_8122) {
            class_8113.class_8122.class_8226 data = ((class_8113.class_8122)entity).method_49782();
            if (data != null) {
                sb.append(XorStringTable.decode(212)).append(data.comp_1323()).append('\n');
                this.appendItemInfo(XorStringTable.decode(213), data.comp_1322(), sb);
            }
        }
        if (entity instanceof class_1309) {
            class_1309 living = (class_1309)entity;
            // One line per slot in EquipmentUtil.equipmentSlots, labelled by method_15434;
            // appendItemInfo drops null or empty stacks, so bare slots print nothing.
            for (class_1304 slot : EquipmentUtil.equipmentSlots) {
                this.appendItemInfo(slot.method_15434(), living.method_6118(slot), sb);
            }
            // Checked here as well, so this helper does not depend on the check made earlier in
            // onTick.
            if (client.field_1724 != null) {
                sb.append(XorStringTable.decode(214)).append(entity.method_5756(client.field_1724)).append('\n');
            }
        }
    }

    /**
     * Sorts the tags through a TreeSet and lists at most MAX_LISTED, then a "...+N" marker for the
     * rest; with 11 tags it prints the first 8 in sorted order plus "...+3". An empty set adds no
     * line.
     */
    private void appendTags(class_1297 entity, StringBuilder sb) {
        Set<String> tags = entity.method_5752();
        if (tags.isEmpty()) {
            return;
        }
        List<String> sorted = new ArrayList<>(new TreeSet<>(tags));
        if (sorted.size() > MAX_LISTED) {
            // Copying the subList view into its own list keeps the marker added next out of the
            // sorted list.
            sorted = new ArrayList<>(sorted.subList(0, MAX_LISTED));
            sorted.add("...+" + (tags.size() - MAX_LISTED));
        }
        sb.append(XorStringTable.decode(215)).append(sorted).append('\n');
    }

    /**
     * Prints the vehicle, when there is one, on one line, and all passengers as a single bracketed
     * list of type#id strings on another.
     */
    private void appendRiders(class_1297 entity, StringBuilder sb) {
        class_1297 vehicle = entity.method_5854();
        if (vehicle != null) {
            sb.append(XorStringTable.decode(216)).append(this.describeEntityType(vehicle)).append('\n');
        }
        List<class_1297> passengers = entity.method_5685();
        if (passengers.isEmpty()) {
            return;
        }
        List<String> ridingNames = new ArrayList<>();
        for (class_1297 rider : passengers) {
            ridingNames.add(this.describeEntityType(rider));
        }
        sb.append(XorStringTable.decode(217)).append(ridingNames).append('\n');
    }

    /**
     * Returns early on a null stack or one for which method_7960 is true; otherwise prints
     * label=registry id and method_7947, then the custom item id and each of the three component
     * values only when present.
     */
    private void appendItemInfo(String label, class_1799 stack, StringBuilder sb) {
        if (stack == null || stack.method_7960()) {
            return;
        }
        class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());
        class_2960 customItemId = EquipmentUtil.getCustomItemId(stack);
        class_9280 modelData = stack.method_58694(class_9334.field_49637);
        class_9282 dyeComponent = stack.method_58694(class_9334.field_49644);
        class_9296 profileComponent = stack.method_58694(class_9334.field_49617);
        sb.append(XorStringTable.decode(218)).append(label).append('=').append(itemId).append(XorStringTable.decode(219)).append(stack.method_7947());
        if (customItemId != null) {
            sb.append(XorStringTable.decode(220)).append(customItemId);
        }
        if (modelData != null) {
            sb.append(XorStringTable.decode(221)).append(modelData);
        }
        if (dyeComponent != null) {
            // The dye value comp_2384 is formatted with Locale.ROOT through the decoded format
            // string.
            sb.append(XorStringTable.decode(222)).append(String.format(Locale.ROOT, XorStringTable.decode(223), dyeComponent.comp_2384()));
        }
        if (profileComponent != null) {
            sb.append(XorStringTable.decode(224)).append(profileComponent);
        }
        sb.append('\n');
    }

    /**
     * Each entry contributes the toString of its match-text list, so the result reads as a list of
     * lists.
     */
    private String describeEntries(List<DisplayedItem> entries) {
        List<String> labels = new ArrayList<>();
        for (DisplayedItem entry : entries) {
            labels.add(entry.getMatchTexts().toString());
        }
        return labels.toString();
    }

    /**
     * Registry id, '#', then method_5628: an id X with method_5628 of 42 prints as X#42, and
     * String.valueOf prints a null id as "null".
     */
    private String describeEntityType(class_1297 entity) {
        class_2960 typeId = class_7923.field_41177.method_10221(entity.method_5864());
        return String.valueOf(typeId) + "#" + entity.method_5628();
    }

    private String describePosition(class_1297 entity) {
        return "(" + this.formatDouble(entity.method_23317()) + ", " + this.formatDouble(entity.method_23318()) + ", " + this.formatDouble(entity.method_23321()) + ")";
    }

    /**
     * Prints the box's first three fields, " -> ", then its last three, each through formatDouble.
     */
    private String describeBox(class_238 box) {
        return "[" + this.formatDouble(box.field_1323) + ", " + this.formatDouble(box.field_1322) + ", " + this.formatDouble(box.field_1321) + " -> " + this.formatDouble(box.field_1320) + ", " + this.formatDouble(box.field_1325) + ", " + this.formatDouble(box.field_1324) + "]";
    }

    /**
     * Locale.ROOT keeps the decimal separator a dot whatever the default locale is.
     */
    private String formatDouble(double value) {
        return String.format(Locale.ROOT, XorStringTable.decode(225), value);
    }

    private void resetLastSnapshotId() {
        this.lastSnapshotId = -1;
    }
}
