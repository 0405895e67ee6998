/*
 * Sets up the mod's item registry: a DeferredRegister keyed by Timeless.MODID. The time
 * manipulator and the AOE pickaxe are added to it as suppliers, so each item is built only when
 * the register creates it.
 */
package com.calsarel.timeless;

import com.calsarel.timeless.items.AoePickaxe;
import com.calsarel.timeless.items.TimeManipulator;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TimelessRegistry {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, Timeless.MODID);

    public static void register() {

    }

    public static final RegistryObject<Item> TIME_MANIPULATOR = ITEMS.register("timemanipulator", TimeManipulator::new);

    /**
     * The pickaxe is built on the netherite tier, with 5 and -3f as its damage and speed
     * arguments, and is placed in the TIMELESS tab.
     */
    public static final RegistryObject<Item> AOE_PICKAXE = ITEMS.register("aoe_pickaxe", () -> new AoePickaxe(Tiers.NETHERITE, 5, -3f, new Item.Properties().m_41486_().m_41491_(TimelessTab.TIMELESS)));
}
