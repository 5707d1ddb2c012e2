package com.obmetra.world0;

import com.obmetra.world0.client.ClientModEvents;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

// This class will not load on dedicated servers. Accessing client side code from here is safe.
@Mod(value = "world0", dist = Dist.CLIENT)
@EventBusSubscriber(modid = "world0", value = Dist.CLIENT)
public class World0Client {
    /**
     * Runs only on the client, so renderer registration is kept out of dedicated servers.
     */
    public World0Client(IEventBus modEventBus, ModContainer container) {
        modEventBus.addListener(ClientModEvents::registerLayerDefinitions);
        modEventBus.addListener(ClientModEvents::registerRenderers);

        // Allows NeoForge to create a config screen for this mod's configs.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    /**
     * Static because EventBusSubscriber registers the class, not an instance.
     */
    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        World0.LOGGER.info("World 0 client setup loaded.");
    }
}
