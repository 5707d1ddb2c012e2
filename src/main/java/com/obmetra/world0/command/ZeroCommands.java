/*
 * Registers a "zero" command root in two places. On the server dispatcher, the root is passed to
 * ZeroExtraCommands.attach to gain its subcommands before it is registered. On the client
 * dispatcher, a "zero config" subcommand opens the configuration screen. Both handlers are static
 * event subscribers for the world0 mod, and the client one is limited to the client side.
 */
package com.obmetra.world0.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.obmetra.world0.client.screen.ZeroConfigScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class ZeroCommands {

    @EventBusSubscriber(modid = "world0")
    public static class ServerCommands {
        @SubscribeEvent
        public static void registerCommands(RegisterCommandsEvent event) {
            LiteralArgumentBuilder<CommandSourceStack> root =
                    Commands.literal("zero");
            // attach has to run before register, because the dispatcher builds the command tree
            // from the builder's children at that point.
            ZeroExtraCommands.attach(root);
            event.getDispatcher().register(root);
        }
    }

    @EventBusSubscriber(modid = "world0", value = Dist.CLIENT)
    public static class ClientCommands {
        @SubscribeEvent
        public static void registerClientCommands(RegisterClientCommandsEvent event) {
            event.getDispatcher().register(
                    Commands.literal("zero")
                            .then(Commands.literal("config")
                                    .executes(context -> {
                                        Minecraft mc = Minecraft.getInstance();
                                        // The current screen, which may be null during gameplay,
                                        // becomes the parent that Done returns to. The return
                                        // value 1 reports one success.
                                        mc.setScreen(new ZeroConfigScreen(mc.screen));
                                        return 1;
                                    }))
            );
        }
    }
}
