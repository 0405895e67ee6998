/*
 * Single entry point for registration: logs a start message and then registers the items on the
 * given event bus.
 */
package com.calsarel.timeless.common.registries;

import net.minecraftforge.eventbus.api.IEventBus;

import org.apache.logging.log4j.Logger;

public class Registry
{
    public static void registerAll(Logger logger, IEventBus eventBus)
    {
        // Output log for all registration
        logger.info("Beggining registration...");

        ItemRegistry.registerItems(logger, eventBus);
    }
}
