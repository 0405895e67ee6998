/*
 * Declares the mod's two items in a deferred register under the "timeless" namespace and attaches
 * that register to the given event bus. The RegistryObject fields resolve only once the bus fires
 * item registration, so code must not read them before then.
 */
package com.calsarel.timeless.common.registries;

import com.calsarel.timeless.common.items.AoePickaxe;
import com.calsarel.timeless.common.items.TimeManipulator;

import net.minecraft.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.Logger;

public class ItemRegistry
{
    // Registers the mod's items
    private static final DeferredRegister<Item> ITEM_REGISTER = DeferredRegister.create(ForgeRegistries.ITEMS, "timeless");
    
    // Items
    public static final RegistryObject<Item> TIME_MANIPULATOR = ITEM_REGISTER.register("timemanipulator", () -> new TimeManipulator());
    public static final RegistryObject<Item> AOE_PICKAXE = ITEM_REGISTER.register("aoe_pickaxe", () -> new AoePickaxe());

    /** Registers and logs all items */
    public static void registerItems(Logger logger, IEventBus eventBus)
    {
        logger.info("Registering items...");

        // Without this call the item suppliers above never run, and neither item is registered.
        ITEM_REGISTER.register(eventBus);
    }
}
