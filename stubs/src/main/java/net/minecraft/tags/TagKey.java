// Stand-in for Minecraft's TagKey, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

/** Names a group of things of type T, such as all logs. */
public record TagKey<T>(ResourceLocation location) {
}
