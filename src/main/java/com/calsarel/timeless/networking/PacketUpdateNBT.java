package com.calsarel.timeless.networking;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class PacketUpdateNBT {

    int range;
    String filter;

    public PacketUpdateNBT(FriendlyByteBuf buf) {
        this.range = buf.readInt();
        this.filter = buf.m_130136_(25);
    }

    public PacketUpdateNBT(int Range, String Filter) {
        this.range = Range;
        this.filter = Filter;
    }

    public void toBytes(FriendlyByteBuf buf) {

        buf.writeInt(this.range);
        buf.m_130070_(this.filter);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Replaces the tag of the sender's main-hand item with the received settings
            CompoundTag nbt = new CompoundTag();
            nbt.m_128405_("range", range);
            nbt.m_128359_("filter", filter);
            ctx.get().getSender().m_21205_().m_41751_(nbt);
        });
        return true;
    }

}
