// Stand-in for Minecraft's EntitySpawnReason, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    LOAD,
    EVENT
}
