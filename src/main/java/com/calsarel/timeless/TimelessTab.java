/*
 * Defines the mod's creative tab, whose icon is a fresh stack of the registered time manipulator.
 */
package com.calsarel.timeless;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class TimelessTab extends CreativeModeTab {
    public TimelessTab(String label) {
        super(label);
    }


    /**
     * Calling TIME_MANIPULATOR.get() inside the icon methods delays the lookup until the tab asks
     * for its icon, by which time the item has been registered.
     */
    public static final CreativeModeTab TIMELESS = new TimelessTab("timeless") {

        public ItemStack createIcon() {
            return new ItemStack(TimelessRegistry.TIME_MANIPULATOR.get());
        }
    };

    public ItemStack m_6976_() {
        return new ItemStack(TimelessRegistry.TIME_MANIPULATOR.get());
    }
}
