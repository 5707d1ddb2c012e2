// Stand-in for Minecraft's Block, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * A kind of block. Solid blocks stop rays and stand as floor; replaceable ones (air, fluids) give
 * way to whatever is placed. A negative destroy speed marks a block that can't be broken.
 */
public class Block {
    private final boolean solid;
    private final boolean replaceable;
    private final float destroySpeed;
    private final TagKey<Block> tag;
    private final BlockState defaultState;

    public Block(boolean solid, boolean replaceable, float destroySpeed, TagKey<Block> tag) {
        this(solid, replaceable, destroySpeed, tag, Map.of());
    }

    protected Block(boolean solid, boolean replaceable, float destroySpeed, TagKey<Block> tag, Map<BooleanProperty, Boolean> properties) {
        this.solid = solid;
        this.replaceable = replaceable;
        this.destroySpeed = destroySpeed;
        this.tag = tag;
        this.defaultState = new BlockState(this, properties);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public boolean isSolid() {
        return solid;
    }

    public boolean isReplaceable() {
        return replaceable;
    }

    public float getDestroySpeed() {
        return destroySpeed;
    }

    public boolean is(TagKey<Block> tag) {
        return tag.equals(this.tag);
    }
}
