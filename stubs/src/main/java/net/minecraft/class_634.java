// Stand-in for Minecraft 1.21.11 class_634 (ClientPlayNetworkHandler): commands sent are kept and printed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_634 {
    private final List<String> commands = new ArrayList<>();

    /** sendChatCommand (no slash). */
    public void method_45730(String command) {
        commands.add(command);
        System.err.println("[command] /" + command);
    }

    /** Host: the commands sent so far. */
    public List<String> sentCommands() {
        return commands;
    }
}
