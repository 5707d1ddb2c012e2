// Stand-in for Minecraft's BlockTags, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> LOGS = new TagKey<>(ResourceLocation.withDefaultNamespace("logs"));
    public static final TagKey<Block> LEAVES = new TagKey<>(ResourceLocation.withDefaultNamespace("leaves"));
}
