/*
 * Drives the game's brightness option from ZeroState.spookyMode on each client tick. When spooky
 * mode begins, it remembers the player's gamma, forces the value to 0 and saves the options. It
 * keeps gamma pinned at 0 while the mode lasts, then restores and saves the remembered value when
 * the mode ends.
 */
package com.obmetra.world0.client;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = "world0", value = Dist.CLIENT)
public class SpookyBrightnessHandler {
    private static boolean wasSpookyLastTick = false;
    private static boolean storedOriginalGamma = false;
    private static double originalGamma = 0.5;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();

        // Ticks with no player are skipped, so the tracked state does not change while no world is
        // loaded.
        if (mc.player == null) return;
        if (mc.options == null) return;

        if (ZeroState.spookyMode) {
            if (!storedOriginalGamma) {
                originalGamma = mc.options.gamma().get();
                storedOriginalGamma = true;
            }

            // Options are saved only on the entering tick; later ticks just set 0 again if
            // something else changed it.
            if (!wasSpookyLastTick) {
                mc.options.gamma().set(0.0);
                mc.options.save();
            } else if (mc.options.gamma().get() != 0.0) {
                mc.options.gamma().set(0.0);
            }

            wasSpookyLastTick = true;
        } else {
            if (wasSpookyLastTick && storedOriginalGamma) {
                mc.options.gamma().set(originalGamma);
                mc.options.save();
            }

            wasSpookyLastTick = false;
            // Cleared so that the next spooky stretch captures the player's current gamma afresh.
            storedOriginalGamma = false;
        }
    }
}
