// Stand-in for Minecraft's DamageSource, written for World 0: what a hit came from.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/** The kind of damage (magic, player) and, for an attack, who dealt it. */
public record DamageSource(String type, Entity attacker) {
}
