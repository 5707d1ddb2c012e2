/*
 * While ZeroState.spookyMode is set, scans a box around a server player on some player ticks and
 * removes nearby light. Listed torches and lanterns are broken, and lit candles, candle cakes and
 * campfires are switched off in place. It reads that static flag on every tick and does nothing
 * while it is false.
 */
package com.obmetra.world0;

import com.obmetra.world0.client.ZeroState;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractCandleBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.CandleCakeBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "world0")
public class SpookyLightHandler {
    /**
     * This single counter is shared by all players. Each player's tick adds one, so with one
     * player a scan runs every 10 ticks. With three players the counter rises by 3 per tick, and
     * the scan lands on whichever player's tick reaches a multiple of 10.
     */
    private static int tickCounter = 0;

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        Level level = player.level();

        if (level.isClientSide()) {
            return;
        }

        if (!ZeroState.spookyMode) {
            return;
        }

        //Only run every 10 ticks
        tickCounter++;
        if (tickCounter % 10 != 0) {
            return;
        }

        BlockPos center = player.blockPosition();
        // The box spans 13 by 7 by 13 blocks, 1183 positions per scan, centred on the player's
        // block position.
        int radius = 6;

        for (int x = -radius; x <= radius; x++) {
            for (int y = -3; y <= 3; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos pos = center.offset(x, y, z);
                    BlockState state = level.getBlockState(pos);
                    Block block = state.getBlock();

                    // Passing false to destroyBlock breaks the block with no item drops, but the
                    // level still plays the break effects.
                    if (block == Blocks.TORCH
                            || block == Blocks.WALL_TORCH
                            || block == Blocks.SOUL_TORCH
                            || block == Blocks.SOUL_WALL_TORCH
                            || block == Blocks.REDSTONE_TORCH
                            || block == Blocks.REDSTONE_WALL_TORCH
                            || block == Blocks.LANTERN
                            || block == Blocks.SOUL_LANTERN) {
                        //Remove base-game light sources without drops
                        level.destroyBlock(pos, false);
                    } else if (block instanceof AbstractCandleBlock && state.hasProperty(AbstractCandleBlock.LIT) && state.getValue(AbstractCandleBlock.LIT)) {
                        // The hasProperty check stops getValue from throwing on a state without
                        // LIT. Flag 3 updates neighbours and sends the change to clients.
                        level.setBlock(pos, state.setValue(AbstractCandleBlock.LIT, false), 3);
                    } else if (block instanceof CandleCakeBlock && state.hasProperty(CandleCakeBlock.LIT) && state.getValue(CandleCakeBlock.LIT)) {
                        // Only the LIT value changes, so the cake keeps its candle and can be
                        // relit.
                        level.setBlock(pos, state.setValue(CandleCakeBlock.LIT, false), 3);
                    } else if (block instanceof CampfireBlock && state.hasProperty(CampfireBlock.LIT) && state.getValue(CampfireBlock.LIT)) {
                        // The campfire block stays in place with LIT turned off.
                        level.setBlock(pos, state.setValue(CampfireBlock.LIT, false), 3);
                    }
                }
            }
        }
    }
}
