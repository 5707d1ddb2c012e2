/*
 * Marks each new overworld night once per night. It advances the moon corruption count, unlocks
 * Zero on the first such night with a yellow join message, and logs the new night and phase.
 * lastProcessedNight keeps the same night from being handled on every later tick.
 */
package com.obmetra.world0;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class ZeroNightEvents {

    /**
     * Starts at -1 so that the first night tick seen is processed.
     */
    private long lastProcessedNight = -1;

    @SubscribeEvent
    public void onServerTick(ServerTickEvent.Post event) {
        ServerLevel overworld = event.getServer().overworld();
        ZeroWorldState state = ZeroWorldState.get(overworld);

        long totalDayTime = overworld.getDayTime();
        long dayTime = totalDayTime % 24000L;
        // For example, day time 61500 gives night number 2 and day time 13500, so the night is
        // processed.
        long currentNightNumber = totalDayTime / 24000L;

        // Night starts around 13000 in Minecraft.
        // This checks once per new night, not every tick.
        if (dayTime >= 13000L && lastProcessedNight != currentNightNumber) {
            lastProcessedNight = currentNightNumber;

            // Called before the unlock, so the first night is counted as well.
            MoonCorruptionManager.advanceNight();

            // Zero is unlocked on the first processed night.
            if (!state.isZeroUnlocked()) {
                state.setZeroUnlocked(true);

                event.getServer().getPlayerList().broadcastSystemMessage(
                        Component.literal("Zero joined the game.")
                                .withStyle(ChatFormatting.YELLOW),
                        false
                );
            }

            World0.LOGGER.info(
                    "New corruption night processed. Night: "
                            + MoonCorruptionManager.getCorruptedNights()
                            + ", Phase: "
                            + MoonCorruptionManager.getPhase()
            );
        }
    }
}
