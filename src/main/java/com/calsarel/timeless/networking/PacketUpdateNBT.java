/*
 * Carries a range number and a filter string, and when received stores them as "range" and
 * "filter" tags on the sender's held AoePickaxe. The buffer constructor reads fields in the same
 * order toBytes writes them, and handle queues the tag update as work on the main thread.
 */
package com.calsarel.timeless.networking;

import com.calsarel.timeless.items.AoePickaxe;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class PacketUpdateNBT {

    int range;
    String filter;

    public PacketUpdateNBT(FriendlyByteBuf buf) {
        this.range = buf.readInt();
        this.filter = buf.m_130136_(25);
    }

    public PacketUpdateNBT(int range, String filter) {
        this.range = range;
        this.filter = filter;
    }

    public void toBytes(FriendlyByteBuf buf) {

        buf.writeInt(this.range);
        buf.m_130070_(this.filter);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Writes the received settings into the sender's main-hand pickaxe, keeping its other tags
            ItemStack stack = ctx.get().getSender().m_21205_();
            // Any other held item is left unchanged, so the packet then has no effect.
            if (stack.m_41720_() instanceof AoePickaxe) {
                CompoundTag nbt = stack.m_41784_();
                nbt.m_128405_("range", range);
                nbt.m_128359_("filter", filter);
            }
        });
        return true;
    }

}
