package com.calsarel.timeless.common.utilities;

import java.util.List;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * Utilty for helping with getting data related to the player and their context
 */
public final class WorldUtility
{
    private static final double PLAYER_BLOCK_DETECT_DISTANCE = 4;

    /**
     * Gets the block pos of the block in front of the player (within a range of 4)
     * @param player player to check
     * @return Block pos (within a range of 4), or null if no block was hit
     */
    public static BlockPos getLookingAtBlockPos(PlayerEntity player)
    {
        World level = player.field_70170_p;
        double rayLength = PLAYER_BLOCK_DETECT_DISTANCE;
        
        // Get the vector relationship to the player's rotation and then apply to a vector position compaiable
        // with the game world's position coordinate system. We'll create a vector between these two to test the context
        // of the player and the world
        Vector3d playerRotation = player.func_70040_Z();
        Vector3d rayPath = playerRotation.func_186678_a(rayLength);
        Vector3d rayStartPos = player.func_174824_e(0);
        Vector3d rayEndPos = rayStartPos.func_178787_e(rayPath);

        // Ray trace with OUTLINE block mode (like when you highlight a block) and ANY fluid mode (fluids can be hit too)
        RayTraceContext ray = new RayTraceContext(rayStartPos, rayEndPos, RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.ANY, null);
        BlockRayTraceResult rayHit = level.func_217299_a(ray);

        // If nothing was hit return null, otherwise return the hit block's position
        if (rayHit.func_216346_c() == RayTraceResult.Type.MISS)
        {
            return null;
        }
        return rayHit.func_216350_a();
    }

    /**
     * Gets a tickable tile entity. 
     * @param blockPos block position of the tick-accelerable block
     * @param level world where the tick-accelerable block resides
     * @return null if tickable tile entity not found, otherwise a ITickableTileEntity
     */
    public static ITickableTileEntity getTickableTileEntity(BlockPos blockPos, World level)
    {
        final TileEntity tileEntity = level.func_175625_s(blockPos);
        if(tileEntity != null && tileEntity instanceof ITickableTileEntity)
        {
            return (ITickableTileEntity) tileEntity;
        }
        return null;
    }

    /**
     * Gets a list of item entities around a block position
     * @param blockPos where to get item entities near
     * @param level level in which to search
     * @return an empty list if there are no item entities nearby
     */
    public static List<ItemEntity> getItemEntitiesAtBlockPos(BlockPos blockPos, World level)
    {
        AxisAlignedBB region = new AxisAlignedBB(blockPos).func_186662_g(1.0D);
        return level.func_217357_a(ItemEntity.class, region);
    }
}
