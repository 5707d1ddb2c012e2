// Stand-in for Minecraft's DamageSource, written for World 0: what a hit came from.
package net.minecraft.world.damagesource;

/** The kind of damage: magic, or a player's attack. */
public record DamageSource(String type) {
}
