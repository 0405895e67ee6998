// Stand-in for Forge (not Forge's code): the context, and the mod bus, of the mod being loaded.
package net.minecraftforge.fml.javafmlmod;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    /** host: constructs the @Mod class that META-INF/mods.toml declares inside a new context. */
    public static FMLJavaModLoadingContext load(Class<?> modClass) throws Exception {
        String modId = modClass.getAnnotation(Mod.class).value();
        try (InputStream toml = modClass.getResourceAsStream("/META-INF/mods.toml")) {
            if (toml == null || !new String(toml.readAllBytes(), StandardCharsets.UTF_8).contains("modId=\"" + modId + "\"")) {
                throw new IllegalStateException("META-INF/mods.toml declares no mod " + modId);
            }
        }
        current = new FMLJavaModLoadingContext();
        modClass.getConstructor().newInstance();
        return current;
    }
}
