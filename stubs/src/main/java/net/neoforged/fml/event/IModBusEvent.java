// Stand-in for FML's IModBusEvent, written for World 0: marks the events posted on a mod's own bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
