// Stand-in for Minecraft's BlockHitResult, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/** Where a ray stopped: the block it hit, or for a miss the block at its end. */
public class BlockHitResult extends HitResult {
    private final Type type;
    private final BlockPos blockPos;

    public BlockHitResult(Type type, BlockPos blockPos) {
        this.type = type;
        this.blockPos = blockPos;
    }

    @Override
    public Type getType() {
        return type;
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }
}
