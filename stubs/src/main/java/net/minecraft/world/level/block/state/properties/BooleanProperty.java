// Stand-in for Minecraft's BooleanProperty, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.world.level.block.state.properties;

/** A true/false part of a block's state, such as whether a candle is lit. */
public record BooleanProperty(String name) {
    public static BooleanProperty create(String name) {
        return new BooleanProperty(name);
    }
}
