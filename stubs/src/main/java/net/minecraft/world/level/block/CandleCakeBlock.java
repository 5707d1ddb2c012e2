// Stand-in for Minecraft's CandleCakeBlock, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.world.level.block;

/** A cake with a candle on it; LIT is the candle's. */
public class CandleCakeBlock extends AbstractCandleBlock {
}
