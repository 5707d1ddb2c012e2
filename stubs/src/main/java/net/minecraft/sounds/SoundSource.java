// Stand-in for Minecraft's SoundSource, written for World 0; only what World 0 calls.
package net.minecraft.sounds;

public enum SoundSource {
    AMBIENT,
    HOSTILE,
    BLOCKS
}
