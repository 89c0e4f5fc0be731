// Stand-in for Minecraft 1.21.11 class_303 (ChatHudLine); only its Visible line record class_7590 is used.
package net.minecraft;

public final class class_303 {
    private class_303() {
    }

    /** One wrapped chat line: added tick, content, and endOfEntry (the bottom line of its message). */
    public record class_7590(int comp_895, class_5481 comp_896, boolean comp_898) {
    }
}
