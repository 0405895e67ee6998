// Stand-in for Forge (not Forge's code): a registry of values by id.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new HashMap<>();

    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    public V getValue(ResourceLocation key) {
        return values.get(key);
    }

    /** host: what the game registers. */
    public void register(ResourceLocation key, V value) {
        values.put(key, value);
        keys.put(value, key);
    }

    /** host: the ids, in the order they were registered. */
    public Set<ResourceLocation> getKeys() {
        return values.keySet();
    }
}
