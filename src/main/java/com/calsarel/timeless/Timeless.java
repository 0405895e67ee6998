/*
 * Acts as the mod's entry point: construction hooks a common-setup handler, attaches the item
 * register to the mod event bus and registers this instance on the Forge game bus, and common
 * setup then registers network messages.
 */
package com.calsarel.timeless;

import com.mojang.logging.LogUtils;
import com.calsarel.timeless.networking.Networking;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(Timeless.MODID)
public class Timeless {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "timeless";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();
    public IEventBus modBus;

    public Timeless() {
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Items are added through the mod event bus, so this must run during construction, before
        // registry events fire.
        TimelessRegistry.ITEMS.register(modBus);
        TimelessRegistry.register();

        MinecraftForge.EVENT_BUS.register(this);
    }

    private void setup(final FMLCommonSetupEvent event) {
        // Runs only when common setup is posted, after construction has finished.
        Networking.registerMessages();
    }
}
