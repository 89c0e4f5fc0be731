package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

/** One item shown by an entity, with the texts a transparency rule can match. */
@Environment(EnvType.CLIENT)
public class DisplayedItem {
    private final class_1799 stack;

    public DisplayedItem(class_1799 stack) {
        this.stack = stack;
    }

    public boolean isEnabled() {
        return stack != null && !stack.method_7960();
    }

    /** The custom item id, or else the registry id. */
    public class_2960 getId() {
        class_2960 custom = EquipmentUtil.getCustomItemId(stack);
        return custom != null ? custom : class_7923.field_41178.method_10221(stack.method_7909());
    }

    /** The item's own name (its item name component), whatever it was renamed to. */
    public String getName() {
        class_2561 itemName = stack.method_58694(class_9334.field_50239);
        return itemName != null ? itemName.getString() : getDisplayName();
    }

    /** The name shown: the custom name if any, else the item's name. */
    public String getDisplayName() {
        return stack.method_7964().getString();
    }

    public Map<String, String> getMatchTexts() {
        Map<String, String> texts = new LinkedHashMap<>();
        texts.put(XorStringTable.decode(233), getName());
        texts.put(XorStringTable.decode(236), String.valueOf(getId()));
        texts.put(XorStringTable.decode(237), getDisplayName());
        return texts;
    }
}
