// Stand-in for NeoForge's RegisterEvent, written for World 0: posted once on each mod bus, when the
// registries take their entries.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterEvent extends Event implements IModBusEvent {
}
