// Stand-in for Minecraft's BlockState, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** A block with the values of its properties. */
public class BlockState {
    private final Block block;
    private final Map<BooleanProperty, Boolean> values;

    public BlockState(Block block, Map<BooleanProperty, Boolean> values) {
        this.block = block;
        this.values = Map.copyOf(values);
    }

    public Block getBlock() {
        return block;
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    public boolean canBeReplaced() {
        return block.isReplaceable();
    }

    public float getDestroySpeed(Level level, BlockPos pos) {
        return block.getDestroySpeed();
    }

    public boolean is(TagKey<Block> tag) {
        return block.is(tag);
    }

    public boolean hasProperty(BooleanProperty property) {
        return values.containsKey(property);
    }

    public Boolean getValue(BooleanProperty property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property.name() + " as it does not exist in " + this);
        }
        return values.get(property);
    }

    /**
     * This builds a new state on each call; the game hands back one shared state for each
     * combination, so its states match with ==, while these need equals.
     */
    public BlockState setValue(BooleanProperty property, boolean value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property.name() + " as it does not exist in " + this);
        }
        Map<BooleanProperty, Boolean> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockState state && state.block == block && state.values.equals(values);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(block) * 31 + values.hashCode();
    }

    /** The block's id, and its properties in brackets, as the game writes them: minecraft:candle[lit=true]. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(String.valueOf(BuiltInRegistries.BLOCK.getKey(block)));
        // Each property gets its own brackets, as [a=x][b=y]; the game joins them in one pair, as
        // [a=x,b=y].
        values.forEach((property, value) -> text.append('[').append(property.name()).append('=').append(value).append(']'));
        return text.toString();
    }
}
