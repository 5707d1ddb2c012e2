package com.obmetra.world0;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's main class. Its constructor is the one place that joins the common parts to the game.
 */
@Mod("world0")
public class World0 {
    public static final Logger LOGGER = LoggerFactory.getLogger(World0.class);

    public World0(IEventBus modEventBus, ModContainer container) {
        ModEntities.register(modEventBus);
        modEventBus.addListener(ModEntityAttributes::registerAttributes);

        container.registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        // Their @SubscribeEvent methods are instance methods, so instances are registered.
        NeoForge.EVENT_BUS.register(new MoonSleepEvents());
        NeoForge.EVENT_BUS.register(new ZeroChatEvents());
        NeoForge.EVENT_BUS.register(new ZeroNightEvents());
        NeoForge.EVENT_BUS.register(new ZeroEventManager());
    }
}
