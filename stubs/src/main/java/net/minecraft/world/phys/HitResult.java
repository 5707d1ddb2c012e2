// Stand-in for Minecraft's HitResult, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.world.phys;

public abstract class HitResult {
    public enum Type {
        MISS,
        BLOCK
    }

    public abstract Type getType();
}
