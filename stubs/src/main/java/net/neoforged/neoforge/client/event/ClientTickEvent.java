// Stand-in for NeoForge's ClientTickEvent, written for World 0; only what World 0 and the stand-in game call.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ClientTickEvent extends Event {
    /** Posted at the end of each client tick. */
    public static class Post extends ClientTickEvent {
    }
}
