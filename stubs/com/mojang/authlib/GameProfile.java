// Stand-in for the authentication library's class com.mojang.authlib.GameProfile.
package com.mojang.authlib;

public class GameProfile {
    private final String name;

    public GameProfile(String name) { this.name = name; }

    public String getName() { return name; }
}
