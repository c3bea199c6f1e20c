// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, an object its own; twice is once. */
    void register(Object target);

    /** Calls each listener whose parameter takes the event; returns whether it was cancelled. */
    boolean post(Event event);
}
