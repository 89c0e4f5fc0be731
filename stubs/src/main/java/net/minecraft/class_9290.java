// Stand-in for Minecraft 1.21.11 class_9290 (LoreComponent).
package net.minecraft;

import java.util.List;

public record class_9290(List<class_2561> comp_2400, List<class_2561> comp_2401) {
    public class_9290(List<class_2561> lines) {
        this(lines, lines);
    }
}
