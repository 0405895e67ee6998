package com.calsarel.timeless.networking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.calsarel.timeless.TimelessRegistry;

import host.Launcher;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import org.junit.jupiter.api.Test;

class NetworkingTest {
    @Test
    void sendToClientQueuesTheEncodedPacketOnThePlayersConnection() throws Exception {
        Launcher.load();
        LocalPlayer player = Launcher.join(TimelessRegistry.AOE_PICKAXE.get());
        Networking.sendToClient(new PacketUpdateNBT(12, "minecraft:gold_ore"), player.serverPlayer);
        FriendlyByteBuf buf = player.serverPlayer.f_8906_.f_9742_.sent.get(0);
        assertEquals(0, buf.readInt());
        PacketUpdateNBT packet = new PacketUpdateNBT(buf);
        assertEquals(12, packet.range);
        assertEquals("minecraft:gold_ore", packet.filter);
    }

    @Test
    void aFilterOver25CharactersFailsToRead() throws Exception {
        Launcher.load();
        LocalPlayer player = Launcher.join(TimelessRegistry.AOE_PICKAXE.get());
        Networking.sendToServer(new PacketUpdateNBT(5, "a".repeat(25)));
        assertThrows(IllegalStateException.class, () -> Networking.sendToServer(new PacketUpdateNBT(5, "a".repeat(26))));
        assertEquals("a".repeat(25), player.serverPlayer.m_21205_().m_41783_().m_128461_("filter"));
    }
}
