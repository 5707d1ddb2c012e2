// Stand-in for Minecraft's ResourceKey, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.resources;

/** Names one thing of type T, such as a dimension. */
public record ResourceKey<T>(ResourceLocation location) {
}
