/*
 * Defines a client-side ItemGroup type and one shared instance, Timeless, labelled "timeless",
 * whose func_78016_d builds an ItemStack from the registered TIME_MANIPULATOR item.
 */
package com.calsarel.timeless.items;

import com.calsarel.timeless.registries.registry;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class TimelessTab extends ItemGroup {
    public TimelessTab(String label) {
        super(label);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public ItemStack func_78016_d() {
        return null;
    }

    /**
     * The anonymous subclass calls TIME_MANIPULATOR.get() inside func_78016_d, so the registry
     * entry is looked up on each call rather than when this field initialises.
     */
    public static final ItemGroup Timeless = new TimelessTab("timeless") {
        @Override
        @OnlyIn(Dist.CLIENT)
        public ItemStack func_78016_d() {
            return new ItemStack((IItemProvider) registry.TIME_MANIPULATOR.get());
        }
    };
}
