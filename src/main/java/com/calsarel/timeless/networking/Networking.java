/*
 * Sets up a Forge network channel carrying one message type, PacketUpdateNBT, and wraps sending it
 * to a player's client or to the server. registerMessages must run first, since INSTANCE stays
 * null until then.
 */
package com.calsarel.timeless.networking;

import com.calsarel.timeless.Timeless;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class Networking {
    private static SimpleChannel INSTANCE;
    private static int ID = 0;

    /**
     * Ids start at 0 and rise by one per registration, so PacketUpdateNBT gets id 0.
     */
    private static int nextID() {
        return ID++;
    }

    public static void registerMessages() {
        // Both version checks return true, so any reported version is accepted.
        INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation(Timeless.MODID, "timeless"),
                () -> "1.0",
                s -> true,
                s -> true);

        INSTANCE.messageBuilder(PacketUpdateNBT.class, nextID())
                .encoder(PacketUpdateNBT::toBytes)
                .decoder(PacketUpdateNBT::new)
                .consumerMainThread(PacketUpdateNBT::handle)
                .add();
    }

    public static void sendToClient(Object packet, ServerPlayer player) {
        INSTANCE.sendTo(packet, player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }

    public static void sendToServer(Object packet) {
        INSTANCE.sendToServer(packet);
    }
}
