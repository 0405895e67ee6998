package com.calsarel.timeless.common.utilities;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

/**
 * Tick acceleration utility for accelerating the speed at which things tick
 */
public final class TickAccelerationUtility
{
    /**
     * Tick acceleration for block entities
     * @param tickableTileEntity block to accelerate
     * @param accelerationSpeed speed at which to accelerate
     * @return whether block acceleration was successful
     */
    public static boolean accelerate(ITickableTileEntity tickableTileEntity, int accelerationSpeed)
    {
        if (tickableTileEntity == null)
        {
            return false;
        }

        for (int i = 0; i < accelerationSpeed; i++)
        {
            tickableTileEntity.func_73660_a();
        }
        return true;
    }

    /**
     * Tick acceleration for regular blocks
     * @param randomlyTickingBlockPos position of the target block
     * @param level world where the target block is located
     * @param accelerationSpeed speed at which to accelerate
     * @return whether block acceleration was successful
     */
    public static boolean accelerate(BlockPos randomlyTickingBlockPos, ServerWorld level, int accelerationSpeed)
    {
        BlockState randomlyTickingBlock = level.func_180495_p(randomlyTickingBlockPos);
        if (!randomlyTickingBlock.func_204519_t())
        {
            return false;
        }

        for (int i = 0; i < accelerationSpeed; i++)
        {
            randomlyTickingBlock.func_227034_b_(level, randomlyTickingBlockPos, level.func_201674_k());
        }
        return true;
    }

    /**
     * Tick acceleration for item entities
     * @param tickableItemEntities items to accelerate
     * @param accelerationSpeed speed at which to accelerate
     * @return whether item acceleration was successful
     */
    public static boolean accelerate(List<ItemEntity> tickableItemEntities, int accelerationSpeed)
    {
        if (tickableItemEntities.size() == 0)
        {
            return false;
        }

        for (int itemEntityIndex = 0; itemEntityIndex < tickableItemEntities.size(); itemEntityIndex++)
            {
            ItemEntity itemEntity = tickableItemEntities.get(itemEntityIndex);
            accelerate(itemEntity, accelerationSpeed);
        }
        return true;
    }

    /**
     * Tick acceleration for item entities
     * @param tickableItemEntity item to accelerate
     * @param accelerationSpeed speed at which to accelerate
     * @return whether item acceleration was successful
     */
    public static boolean accelerate(ItemEntity tickableItemEntity, int accelerationSpeed)
    {
        if (tickableItemEntity == null)
        {
            return false;
        }

        for (int i = 0; i < accelerationSpeed; i++)
        {
            tickableItemEntity.func_70071_h_();
        }
        return true;
    }

    /**
     * Tick acceleration for entity living things
     * @param target entity to accelerate
     * @param accelerationSpeed speed at which to accelerate
     * @return whether entity acceleration was successful
     */
    public static boolean accelerate(LivingEntity target, int accelerationSpeed)
    {
        // No accelerating players currently:
        if (target instanceof PlayerEntity)
        {
            return false;
        }

        // Add a slowdown effect to mobs that don't already have one
        if (!target.func_70644_a(Effects.field_76421_d))
        {
            EffectInstance movementSlowdown = new EffectInstance(Effects.field_76421_d, accelerationSpeed, 1000, false, false);
            target.func_195064_c(movementSlowdown);
        }

        // Effctively 1 * accelerationSpeed increase in move speed
        for (int i = 0; i < accelerationSpeed; i++)
        {
            target.func_70071_h_();
        }

        return true;
    }
}
