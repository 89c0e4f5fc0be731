// Stand-in for Minecraft 1.21.11 class_1144 (SoundManager): plays nothing.
package net.minecraft;

public class class_1144 {
    /** Host: play a sound by id (the stand-in has no audio). */
    public void play(String soundId) {
    }
}
