/*
 * Pickaxe item that, on use, mines a cube of blocks around the player, keeping only blocks whose
 * registry name contains a filter string. The range and filter live in the stack's tag. firstNbt
 * seeds the defaults, readNbt copies the values into the item's fields, and AOEMine reads those
 * fields. Because one item object serves every stack, the copy has to happen right before each
 * mining pass. A use with m_6144_ on the f_46443_ side opens AOEContainerScreen instead, which
 * edits the same two tag values.
 */
package com.calsarel.timeless.items;

import com.calsarel.timeless.gui.screen.AOEContainerScreen;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class AoePickaxe extends PickaxeItem {


    /**
     * Scratch copies of the tag values, overwritten by readNbt before each mining pass; the
     * defaults match the values firstNbt writes.
     */
    int range = 5;
    String filter = "ore";

    public AoePickaxe(Tier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builder) {
        super(tier, attackDamageIn, attackSpeedIn, builder);
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn){

        // The tag is seeded first, so both the screen and readNbt find range and filter on the
        // stack.
        firstNbt(playerIn.m_21205_());

        // Only two of the four flag combinations act: f_46443_ with m_6144_ opens the screen, and
        // neither flag mines the area. The other two fall through and just return the stack.
        if (worldIn.f_46443_) {
            if (playerIn.m_6144_()){

                openGui();
                return InteractionResultHolder.m_19090_(playerIn.m_21205_());

            }
        } else if (!playerIn.m_6144_()) {
            readNbt(playerIn);
            AOEMine(worldIn, playerIn);
        }
        return InteractionResultHolder.m_19090_(playerIn.m_21120_(handIn));
    }
    /**
     * Only where f_46443_ is false and m_60800_ is not 0.0 does this call m_41622_, passing 0 and
     * a callback on EquipmentSlot.MAINHAND; the method returns true in every case.
     */
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        if (!level.f_46443_ && (state.m_60800_(level, pos) != 0.0F) ) {
            stack.m_41622_(0, entity, (breaker) -> {
                breaker.m_21166_(EquipmentSlot.MAINHAND);
            });
        }
        return true;
    }


    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        if (!Screen.m_96638_()) {

            tooltip.add(Component.m_237113_("<" + ChatFormatting.GRAY + "Hold "+ ChatFormatting.GRAY   + "down "+ ChatFormatting.GRAY  + "SHIFT "+ ChatFormatting.GRAY  + "for "+ ChatFormatting.GRAY  + "more "+ ChatFormatting.GRAY  + "info>"));

        } else {
            tooltip.add(Component.m_237113_(ChatFormatting.GRAY + "Shift "+ ChatFormatting.GRAY  + "R-click "+ ChatFormatting.GRAY  + "to "+ ChatFormatting.GRAY  + "open "+ ChatFormatting.GRAY  + "a "+ ChatFormatting.GRAY  + "GUI"));
            tooltip.add(Component.m_237113_(ChatFormatting.GRAY  + "Mines "+ ChatFormatting.GRAY  + "the "+ ChatFormatting.GRAY  + "blocks "+ ChatFormatting.GRAY  + "around "+ ChatFormatting.GRAY  + "you "+ ChatFormatting.GRAY  + "in "+ ChatFormatting.GRAY  + "a "+ ChatFormatting.GRAY  + "specified "+ ChatFormatting.GRAY  + "range"));
            tooltip.add(Component.m_237113_(ChatFormatting.GRAY  + "Optionally "+ ChatFormatting.GRAY  + "you "+ ChatFormatting.GRAY  + "can "+ ChatFormatting.GRAY  + "use "+ ChatFormatting.GRAY  + "the "+ ChatFormatting.GRAY  + "filter "+ ChatFormatting.GRAY  + "in "+ ChatFormatting.GRAY  + "order"));
            tooltip.add(Component.m_237113_(ChatFormatting.GRAY  + "to "+ ChatFormatting.GRAY  + "only "+ ChatFormatting.GRAY  + "mine "+ ChatFormatting.GRAY  + "out "+ ChatFormatting.GRAY  + "blocks "+ ChatFormatting.GRAY  + "you "+ ChatFormatting.GRAY  + "want "+ ChatFormatting.GRAY  + "to"));
            tooltip.add(Component.m_237113_(ChatFormatting.GRAY  + "(filter "+ ChatFormatting.GRAY  + "uses "+ ChatFormatting.GRAY  + "registry "+ ChatFormatting.GRAY  + "names "+ ChatFormatting.GRAY  + "of "+ ChatFormatting.GRAY  + "the "+ ChatFormatting.GRAY  + "blocks"));
            tooltip.add(Component.m_237113_(ChatFormatting.GRAY  + "eg. "+ ChatFormatting.GRAY  + "\"minecraft:iron_ore\" "+ ChatFormatting.GRAY  + "or "+ ChatFormatting.GRAY  + "just "+ ChatFormatting.GRAY  + "\"ore\")"));
        }
        super.m_7373_(itemStack, world, tooltip, flag);
    }

    /**
     * Returns true only when no slot in f_35974_ holds an empty stack. A partly filled stack does
     * not count as room, and an empty list counts as full.
     */
    boolean isFull(Player player) {
        List<ItemStack> inventory = player.m_150109_().f_35974_;
        for (ItemStack item : inventory) {
            if (item.m_41619_()) return false;
        }
        return true;
    }


    void AOEMine(Level worldIn, Player playerIn) {

        // The centre of the scan is two blocks above the position from m_20097_.
        BlockPos playerPos =  playerIn.m_20097_().m_7918_(0, 2, 0);
        // The corner sits range below the centre on each axis, and the loops run from 0 to range*2
        // - 1. So range 5 covers offsets -5 to +4, a 10x10x10 cube of 1000 blocks, and range 25
        // covers 50x50x50.
        BlockPos pos = new BlockPos(playerPos.m_123341_()-range, playerPos.m_123342_()-range, playerPos.m_123343_()-range);

        for (int z =0; z < range*2; z++) {
            for (int y = 0; y < range*2; y++) {
                for (int x = 0; x < range*2; x++) {

                    BlockPos newPos = pos.m_7918_(x, y, z);
                    BlockState blockState = worldIn.m_8055_(newPos);
                    Block block = blockState.m_60734_();
                    // Substring match on the block's registry name, so "ore" matches every id
                    // containing "ore". Liquids, blocks the player cannot harvest and blocks the
                    // player may not change here, or whose break event is canceled, are skipped.
                    if (ForgeRegistries.BLOCKS.getKey(block).toString().indexOf(filter) != -1
                            && block.canHarvestBlock(blockState, worldIn, newPos, playerIn)
                            && !(block instanceof LiquidBlock) && !isFull(playerIn)
                            && worldIn.m_7966_(playerIn, newPos)
                            && !MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(worldIn, newPos, blockState, playerIn))) {

                        // Drops are computed before the block is replaced, while the block entity
                        // at newPos still exists. The cast needs a ServerLevel, and the only
                        // caller runs this in the branch where f_46443_ is false.
                        List<ItemStack> items = Block.m_49869_(blockState, (ServerLevel) worldIn, newPos, worldIn.m_7702_(newPos));

                        for (ItemStack item : items) {
                            // Each drop goes into the inventory if m_36054_ accepts it; otherwise
                            // it is passed to m_36176_.
                            if (!playerIn.m_150109_().m_36054_(item)) playerIn.m_36176_(item, false);
                        }

                        worldIn.m_46597_(newPos, Blocks.f_50016_.m_49966_());
                    }
                }
            }

        }
    }

    @Override
    public void m_7836_(ItemStack stack, Level worldIn, Player playerIn) {
        super.m_7836_(stack, worldIn, playerIn);
        // Replaces the whole tag with the defaults, dropping any other keys the stack held.
        CompoundTag nbt = new CompoundTag();
        nbt.m_128405_("range", 5);
        nbt.m_128359_("filter", "ore");
        stack.m_41751_(nbt);
    }

    /**
     * Writes the defaults only when the stack has no tag or its tag lacks "range". Existing values
     * are left alone, including a tag that holds range but not filter.
     */
    private void firstNbt(ItemStack stack) {
        if (!stack.m_41782_() || !stack.m_41783_().m_128441_("range")) {
            CompoundTag nbt = stack.m_41784_();
            nbt.m_128405_("range" ,5);
            nbt.m_128359_("filter" ,"ore");
        }
    }

    private void readNbt(Player playerIn) {
        filter = playerIn.m_21205_().m_41783_().m_128461_("filter");
        // Caps the range at 25 to match the screen, so a stored 40 scans as 25; the filter is used
        // exactly as stored.
        range = Math.min(playerIn.m_21205_().m_41783_().m_128451_("range"), 25);

    }

    /**
     * Client-only because it builds a Screen and hands it to the Minecraft instance; it is called
     * only from the f_46443_ branch of m_7203_.
     */
    @OnlyIn( Dist.CLIENT )
    private void  openGui() {
        AOEContainerScreen  gui = new AOEContainerScreen(Component.m_237113_("AOE Pickaxe"));
        Minecraft.m_91087_().m_91152_(gui);
    }

}
