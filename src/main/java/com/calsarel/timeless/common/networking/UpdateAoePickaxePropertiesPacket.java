package com.calsarel.timeless.common.networking;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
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
        ctx.get().enqueueWork(() ->
        {
            // Update the item on the server
            CompoundNBT nbt = new CompoundNBT();
            nbt.func_74768_a("range", range);
            nbt.func_74778_a("filter", filter);

            ServerPlayerEntity player = ctx.get().getSender();
            player.func_184614_ca().func_77982_d(nbt);
        });
        return true;
    }

    @Override
    public void encode(PacketBuffer buff)
    {
        buff.writeInt(this.range);
        buff.func_180714_a(this.filter);
    }
}
