/*
 * Creates the mod's network channel, registers its one packet type and wraps sending to a given
 * client or to the server. registerMessages must run before any send, and ids come from a counter
 * in registration order, so both sides must register packets in the same order.
 */
package com.calsarel.timeless.common.networking;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class Networking
{
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Client and server both accept only a peer that reports exactly "1", so changing the version
     * string makes old and new builds refuse each other.
     */
    private static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("timeless", "timeless"),
        () -> PROTOCOL_VERSION,
        version -> PROTOCOL_VERSION.equals(version),
        version -> PROTOCOL_VERSION.equals(version)
    );

    private static int packetId = 0;

    /**
     * Call to register all packet messages for sending and receiving
     */
    public static void registerMessages()
    {
        INSTANCE.registerMessage(
            getNextId(),
            UpdateAoePickaxePropertiesPacket.class,
            UpdateAoePickaxePropertiesPacket::encode,
            UpdateAoePickaxePropertiesPacket::new,
            UpdateAoePickaxePropertiesPacket::handle);
    }

    /**
     * Send message to specific client
     */
    public static void sendToClient(Object toSend, ServerPlayerEntity player)
    {
        // Sends over that player's own connection, so only that client receives the message.
        INSTANCE.sendTo(toSend, player.field_71135_a.field_147371_a, NetworkDirection.PLAY_TO_CLIENT);
    }

    /**
     * Send message to server
     */
    public static void sendToServer(UpdateAoePickaxePropertiesPacket toSend)
    {
        INSTANCE.sendToServer(toSend);
    }

    private static int getNextId()
    {
        return packetId++;
    }
}
