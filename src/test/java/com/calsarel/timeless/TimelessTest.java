/*
 * Checks loading and the first packet in the host: both items get their timeless ids, the area
 * pickaxe is fire resistant, both sit in the Timeless tab, and settings sent from the client reach
 * the server player's held pickaxe. Launcher.load has to run before any registry object is read,
 * and Launcher.join has to run before the packet is sent.
 */
package com.calsarel.timeless;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calsarel.timeless.networking.Networking;
import com.calsarel.timeless.networking.PacketUpdateNBT;

import host.Launcher;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class TimelessTest {
    @Test
    void loadingRegistersTheItemsAndSetupOpensTheChannel() throws Exception {
        Launcher.load();
        assertEquals("timeless:timemanipulator", ForgeRegistries.ITEMS.getKey(TimelessRegistry.TIME_MANIPULATOR.get()).toString());
        assertEquals("timeless:aoe_pickaxe", ForgeRegistries.ITEMS.getKey(TimelessRegistry.AOE_PICKAXE.get()).toString());
        assertTrue(TimelessRegistry.AOE_PICKAXE.get().isFireResistant());
        assertSame(TimelessTab.TIMELESS, TimelessRegistry.TIME_MANIPULATOR.get().getItemCategory());
        assertSame(TimelessTab.TIMELESS, TimelessRegistry.AOE_PICKAXE.get().getItemCategory());

        LocalPlayer player = Launcher.join(TimelessRegistry.AOE_PICKAXE.get());
        // The packet is handled before sendToServer returns, so the server stack's tag can be read
        // straight away with no tick in between.
        Networking.sendToServer(new PacketUpdateNBT(7, "iron"));
        CompoundTag tag = player.serverPlayer.m_21205_().m_41783_();
        assertEquals(7, tag.m_128451_("range"));
        assertEquals("iron", tag.m_128461_("filter"));
    }
}
