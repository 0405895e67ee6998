package com.calsarel.timeless.common.networking;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public interface IPacketValidator
{
    /** Method to handle processing the packet in either server or client context */
    boolean handle(Supplier<NetworkEvent.Context> ctx);

    /** Method to encode the packet */
    void encode(PacketBuffer buff);
}
