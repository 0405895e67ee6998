/*
 * Carries an AOE pickaxe's range and filter from client to server and writes them onto the tag of
 * the stack the sender holds. The buffer constructor must read the fields in the same order encode
 * writes them: the int first, then the string.
 */
package com.calsarel.timeless.common.networking;

import com.calsarel.timeless.common.items.AoePickaxe;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class UpdateAoePickaxePropertiesPacket implements IPacketValidator
{
    private int range;
    private String filter;

    public UpdateAoePickaxePropertiesPacket(PacketBuffer buf)
    {
        this.range = buf.readInt();
        this.filter = buf.func_218666_n();
    }

    public UpdateAoePickaxePropertiesPacket(int range, String filter)
    {
        this.range = range;
        this.filter = filter;
    }

    @Override
    public boolean handle(Supplier<NetworkEvent.Context> ctx)
    {
        // The work runs later through enqueueWork, and the held item is checked only at that
        // point, so nothing is written unless the player is still holding an AoePickaxe.
        ctx.get().enqueueWork(() ->
        {
            // Update the pickaxe on the server, keeping its other tags
            ServerPlayerEntity player = ctx.get().getSender();
            ItemStack itemInHand = player.func_184614_ca();
            if (itemInHand.func_77973_b() instanceof AoePickaxe) {
                CompoundNBT nbt = itemInHand.func_196082_o();
                nbt.func_74768_a("range", range);
                nbt.func_74778_a("filter", filter);
            }
        });
        // Reports the packet as handled straight away, before the queued work has run.
        return true;
    }

    @Override
    public void encode(PacketBuffer buff)
    {
        buff.writeInt(this.range);
        buff.func_180714_a(this.filter);
    }
}
