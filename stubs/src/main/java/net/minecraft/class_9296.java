// Stand-in for Minecraft 1.21.11 class_9296 (ProfileComponent): the profile name only.
package net.minecraft;

public record class_9296(String name) {
}
