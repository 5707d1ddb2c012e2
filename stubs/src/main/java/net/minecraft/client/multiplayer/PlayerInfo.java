// Stand-in for Minecraft's PlayerInfo, written for World 0: an entry of the client's player list.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import java.util.Locale;

import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.resources.ResourceLocation;

public class PlayerInfo {
    private final GameProfile profile;

    public PlayerInfo(GameProfile profile) {
        this.profile = profile;
    }

    /** The player's own skin under skins/NAME, slim or wide as the player joined. */
    public PlayerSkin getSkin() {
        return new PlayerSkin(ResourceLocation.withDefaultNamespace("skins/" + profile.getName().toLowerCase(Locale.ROOT)),
                profile.hasSlimSkin() ? PlayerSkin.Model.SLIM : PlayerSkin.Model.WIDE);
    }
}
