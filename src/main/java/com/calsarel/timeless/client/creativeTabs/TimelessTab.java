/*
 * Defines one static item group named "timeless" whose icon, returned by func_78016_d, is a new
 * stack of the item held in ItemRegistry.TIME_MANIPULATOR.
 */
package com.calsarel.timeless.client.creativeTabs;

import com.calsarel.timeless.common.registries.ItemRegistry;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

public final class TimelessTab {
    public static final ItemGroup TIMELESS_TAB = new ItemGroup("timeless") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ItemRegistry.TIME_MANIPULATOR.get());
        }
    };
}
