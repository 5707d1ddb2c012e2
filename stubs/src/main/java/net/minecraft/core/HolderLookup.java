// Stand-in for Minecraft's HolderLookup, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.core;

public interface HolderLookup {
    /** What saved data may look registry entries up in; the stand-in's holds nothing. */
    interface Provider {
    }
}
