// Stand-in for NeoForge's NeoForge class, written for World 0: holds the game bus.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public class NeoForge {
    /** The bus of the game's events: ticks, chat, commands, sleeping. */
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
