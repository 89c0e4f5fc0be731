// Stand-in for authlib's GameProfile: only named by the chat-received event; empty.
package com.mojang.authlib;

public final class GameProfile {
}
