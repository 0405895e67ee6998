// Stand-in for Minecraft 1.19 (not its code): named values kept on an item stack.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only int and string values, unlike Minecraft's many tag kinds.
 */
public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    public int m_128451_(String key) {
        return tags.get(key) instanceof Integer value ? value : 0;
    }

    public void m_128359_(String key, String value) {
        tags.put(key, value);
    }

    public String m_128461_(String key) {
        return tags.get(key) instanceof String value ? value : "";
    }
}
