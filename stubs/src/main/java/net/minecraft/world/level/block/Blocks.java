// Stand-in for Minecraft's Blocks, written for World 0: the blocks World 0 names, the flat world's
// ground, and the logs, leaves and glass that the echo's spot scoring looks for.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;

public class Blocks {
    public static final Block AIR = register("air", new Block(false, true, 0.0F, null));
    public static final Block BEDROCK = register("bedrock", new Block(true, false, -1.0F, null));
    public static final Block DIRT = register("dirt", new Block(true, false, 0.5F, null));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(true, false, 0.6F, null));
    /**
     * These have no properties here; in the game oak logs carry an axis and leaves their distance,
     * persistence and waterlogging.
     */
    public static final Block OAK_LOG = register("oak_log", new Block(true, false, 2.0F, BlockTags.LOGS));
    public static final Block OAK_LEAVES = register("oak_leaves", new Block(true, false, 0.2F, BlockTags.LEAVES));
    public static final Block GLASS = register("glass", new Block(true, false, 0.3F, null));
    public static final Block GLOWSTONE = register("glowstone", new Block(true, false, 0.3F, null));
    public static final Block NETHERRACK = register("netherrack", new Block(true, false, 0.4F, null));
    public static final Block WATER = register("water", new Block(false, true, 100.0F, null));
    public static final Block LAVA = register("lava", new Block(false, true, 100.0F, null));
    public static final Block TORCH = register("torch", new Block(false, false, 0.0F, null));
    public static final Block WALL_TORCH = register("wall_torch", new Block(false, false, 0.0F, null));
    public static final Block SOUL_TORCH = register("soul_torch", new Block(false, false, 0.0F, null));
    public static final Block SOUL_WALL_TORCH = register("soul_wall_torch", new Block(false, false, 0.0F, null));
    /**
     * These have no LIT here; the game's redstone torches are placed lit.
     */
    public static final Block REDSTONE_TORCH = register("redstone_torch", new Block(false, false, 0.0F, null));
    public static final Block REDSTONE_WALL_TORCH = register("redstone_wall_torch", new Block(false, false, 0.0F, null));
    public static final Block LANTERN = register("lantern", new Block(false, false, 3.5F, null));
    public static final Block SOUL_LANTERN = register("soul_lantern", new Block(false, false, 3.5F, null));
    public static final Block CANDLE = register("candle", new AbstractCandleBlock());
    /**
     * This breaks at the candle's 0.1 here; the game's candle cake copies the cake's 0.5.
     */
    public static final Block CANDLE_CAKE = register("candle_cake", new CandleCakeBlock());
    public static final Block CAMPFIRE = register("campfire", new CampfireBlock());
    public static final Block SOUL_CAMPFIRE = register("soul_campfire", new CampfireBlock());

    private static Block register(String name, Block block) {
        return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block);
    }
}
