// Stand-in for Minecraft 1.21.11 class_2558 (ClickEvent): open-url and run-command events.
package net.minecraft;

import java.net.URI;

public interface class_2558 {
    record class_10608(URI comp_3505) implements class_2558 {
    }

    record class_10609(String comp_3506) implements class_2558 {
    }
}
