// Stand-in for Forge (not Forge's code): an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** The event type is the consumer's type argument. */
    <T extends Event> void addListener(Consumer<T> consumer);

    /** Adds the object's public @SubscribeEvent methods, each taking its event. */
    void register(Object target);

    /** Hands the event to every listener of its type; true when one of them canceled it. */
    boolean post(Event event);
}
