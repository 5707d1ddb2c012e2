// Stand-in for Minecraft's AbstractCandleBlock, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** Candles and candle cakes: they burn while LIT, and are placed unlit. */
public class AbstractCandleBlock extends Block {
    public static final BooleanProperty LIT = BooleanProperty.create("lit");

    public AbstractCandleBlock() {
        super(false, false, 0.1F, null, Map.of(LIT, false));
    }
}
