/*
 * Refuses every sleep attempt once moon corruption reaches phase 1 and sends the player a dark
 * grey message. Below phase 1 the event is left unchanged.
 */
package com.obmetra.world0;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.CanPlayerSleepEvent;

public class MoonSleepEvents {

    @SubscribeEvent
    public void onCanPlayerSleep(CanPlayerSleepEvent event) {
        if (!MoonCorruptionManager.canSleepBeBlocked()) {
            return;
        }

        // NOT_POSSIBLE_NOW is the same refusal the game gives for sleeping during the day.
        event.setProblem(Player.BedSleepingProblem.NOT_POSSIBLE_NOW);
        event.getEntity().sendSystemMessage(
                Component.literal("ERR.SLEEP").withStyle(ChatFormatting.DARK_GRAY)
        );
    }
}
