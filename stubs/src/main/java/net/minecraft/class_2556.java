// Stand-in for Minecraft 1.21.11 class_2556 (MessageType) and its class_7602 (Parameters): only named by the chat-received event; empty.
package net.minecraft;

public final class class_2556 {
    public static final class class_7602 {
    }
}
