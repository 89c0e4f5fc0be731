// Stand-in for Minecraft 1.21.11 class_7471 (SignedMessage): only named by the chat-received event; empty.
package net.minecraft;

public final class class_7471 {
}
