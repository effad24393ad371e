/* Stand-in for Forge's Event: an event, carried by the served event bus (net.neoforged:bus, the fork of Forge's bus). */
package net.minecraftforge.eventbus.api;

public class Event extends net.neoforged.bus.api.Event {
}
