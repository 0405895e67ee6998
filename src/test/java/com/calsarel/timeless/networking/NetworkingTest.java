/*
 * Checks the channel in both directions. sendToClient leaves the encoded bytes on the server
 * player's connection, and sendToServer applies a PacketUpdateNBT to the server player's held
 * stack at once. Each test loads the mod and joins a fresh player holding the area pickaxe.
 */
package com.calsarel.timeless.networking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.calsarel.timeless.TimelessRegistry;

import host.Launcher;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class NetworkingTest {
    @Test
    void sendToClientQueuesTheEncodedPacketOnThePlayersConnection() throws Exception {
        Launcher.load();
        LocalPlayer player = Launcher.join(TimelessRegistry.AOE_PICKAXE.get());
        Networking.sendToClient(new PacketUpdateNBT(12, "minecraft:gold_ore"), player.serverPlayer);
        FriendlyByteBuf buf = player.serverPlayer.f_8906_.f_9742_.sent.get(0);
        // An int of 0 comes before the packet's own fields and must be read first, so the decoding
        // constructor starts at range and filter.
        assertEquals(0, buf.readInt());
        PacketUpdateNBT packet = new PacketUpdateNBT(buf);
        assertEquals(12, packet.range);
        assertEquals("minecraft:gold_ore", packet.filter);
    }

    @Test
    void theSettingsGoOnlyIntoAPickaxeAndKeepItsOtherTags() throws Exception {
        Launcher.load();
        LocalPlayer player = Launcher.join(TimelessRegistry.AOE_PICKAXE.get());
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("Damage", 3);
        player.serverPlayer.m_21205_().m_41751_(tag);
        Networking.sendToServer(new PacketUpdateNBT(12, "gold"));
        // The test's own tag object is read here, so the handler writes range into the existing
        // tag in place and keeps Damage 3.
        assertEquals(3, tag.m_128451_("Damage"));
        assertEquals(12, tag.m_128451_("range"));
        player.serverPlayer.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(TimelessRegistry.TIME_MANIPULATOR.get()));
        Networking.sendToServer(new PacketUpdateNBT(12, "gold"));
        assertFalse(player.serverPlayer.m_21205_().m_41782_());
    }

    @Test
    void aFilterOver25CharactersFailsToRead() throws Exception {
        Launcher.load();
        LocalPlayer player = Launcher.join(TimelessRegistry.AOE_PICKAXE.get());
        Networking.sendToServer(new PacketUpdateNBT(5, "a".repeat(25)));
        // Up to 25 characters are read back. With 26, the read throws out of sendToServer and the
        // stack keeps the 25-character filter.
        assertThrows(IllegalStateException.class, () -> Networking.sendToServer(new PacketUpdateNBT(5, "a".repeat(26))));
        assertEquals("a".repeat(25), player.serverPlayer.m_21205_().m_41783_().m_128461_("filter"));
    }
}
