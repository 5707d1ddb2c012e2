// Stand-in for Minecraft's DamageSources, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource magic() {
        return new DamageSource("magic");
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource("player");
    }
}
