// Stand-in for Minecraft's Mth, written for World 0; only what World 0 calls.
package net.minecraft.util;

public class Mth {
    public static float sin(float value) {
        return (float) Math.sin(value);
    }
}
