// Stand-in for authlib's GameProfile, written for World 0; only what World 0 and the stand-in game call.
package com.mojang.authlib;

import java.util.UUID;

/**
 * A player's name and id. In the game the skin comes with the profile's textures; here it is just
 * whether the player joined with a slim skin.
 */
public class GameProfile {
    private final UUID id;
    private final String name;
    private final boolean slimSkin;

    public GameProfile(UUID id, String name, boolean slimSkin) {
        this.id = id;
        this.name = name;
        this.slimSkin = slimSkin;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean hasSlimSkin() {
        return slimSkin;
    }
}
