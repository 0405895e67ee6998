/*
 * Item that runs extra game ticks on a target, each ticksToSkip times. Targets are a clicked
 * block's ticker or random ticks, the item entities around it, the block being looked at, or a
 * struck non-player entity. The count comes from the stack's "speed" tag through speedOf, and a
 * use with no block target steps that tag up or down by 10. ticksToSkip is a field on the single
 * item object, so each path loads it from the stack in use before driving any ticks.
 */
package com.calsarel.timeless.items;

import com.calsarel.timeless.TimelessTab;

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
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class TimeManipulator extends Item {
    /**
     * Shared by all stacks; 25 matches the fallback in speedOf.
     */
    int ticksToSkip = 25;
    /**
     * Holds the last status text built, which is set only on the f_46443_ side.
     */
    Component message;

    public TimeManipulator() {
        super(new Properties().m_41486_().m_41487_(1).m_41491_(TimelessTab.TIMELESS));
    }


    /**
     * Server only. Order matters: a block entity ticker wins, then random ticks, and only if
     * neither applied are nearby items accelerated, each by the used stack's speed.
     */
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) {
        Level worldIn = context.m_43725_();


        if (!worldIn.f_46443_) {
            // Loaded first because the three helpers below read the field instead of taking a
            // count.
            ticksToSkip = speedOf(stack);
            BlockPos pos = context.m_8083_();
            Block block = worldIn.m_8055_(pos).m_60734_();

            // A block entity with a ticker is ticked instead of random-ticked, and the result then
            // depends on the player's m_6144_.
            if (tileEntityAccelerate(block, worldIn, pos)) {
                if (context.m_43723_().m_6144_())
                    return InteractionResult.SUCCESS;
                else
                    return InteractionResult.PASS;
            }
            if (randomTickAccelerate(block, worldIn, pos)) return InteractionResult.SUCCESS;

            // Reached only when neither kind of tick applied, for example a block with no ticker
            // that does not take random ticks. The items within one block of it are sped up
            // instead.
            accelerateItems(context.m_43723_(), block, worldIn, pos);
        }
        return InteractionResult.PASS;
    }


    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {

        if (!level.f_46443_) {
            ticksToSkip = speedOf(player.m_21120_(hand));
            // Any block within four blocks along the view ends the call here with the speed
            // unchanged, even if that block took no random ticks.
            if (getBlockLookingAtAndAccelerate(level, player)) return InteractionResultHolder.m_19090_(player.m_21120_(hand));
        }




        // While the client aims at anything the speed is left unchanged; a dedicated server has no
        // client to ask.
        if (FMLEnvironment.dist.isClient() && Minecraft.m_91087_().f_91077_.m_6662_() != HitResult.Type.MISS){
            return InteractionResultHolder.m_19100_(player.m_21120_(hand));
        }



        ItemStack item = player.m_21120_(hand);
        // A stack with no tag gets speed 10 here, while a tagged one loads its speed into
        // ticksToSkip.
        checkIfHasNbt(level, item);

        // The value moves in steps of 10 within the guards. From 10 it climbs 20, 30 ... 490, 500
        // and stops, since 500 is not below 491. Going down, 25 gives 15 and then 5, and 5 or 11
        // stay put because neither exceeds 11.
        if (player.m_6144_()) {
            if (item.m_41783_().m_128451_("speed") > 11) {
                item.m_41783_().m_128405_("speed", item.m_41783_().m_128451_("speed") - 10);
                ticksToSkip = item.m_41783_().m_128451_("speed");
            }
        } else {
            if (item.m_41783_().m_128451_("speed") < 491) {
                item.m_41783_().m_128405_("speed", item.m_41783_().m_128451_("speed") + 10);
                ticksToSkip = item.m_41783_().m_128451_("speed");
            }
        }
        // The status line is shown only on the f_46443_ side, where a Minecraft client exists.
        if (level.f_46443_) {
            message = Component.m_237113_("Forcing " + ticksToSkip + " ticks");
            message.m_7383_().m_131155_(true);
            Minecraft.m_91087_().f_91065_.m_93063_(message, false);
        }
        return InteractionResultHolder.m_19100_(item);
    }

    public InteractionResult m_6880_(ItemStack stack, Player playerIn, LivingEntity target, InteractionHand hand) {

        // Only the side where m_5776_ is false applies the effect and runs the ticks.
        if (playerIn.m_9236_().m_5776_()) return InteractionResult.PASS;

        else {
            if (!(target instanceof Player)) {
                ticksToSkip = speedOf(stack);
                // Applies a MobEffectInstance with 510 and 100 as arguments and all three flags
                // false. It then calls m_8119_ ticksToSkip times, for example 25 times for a stack
                // with no speed tag.
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 510, 100, false, false, false));
                for (int i = 0; i < ticksToSkip; i++) {
                    target.m_8119_();
                }
                return InteractionResult.SUCCESS;
            } else {
                return InteractionResult.FAIL;
            }
        }
    }

    boolean getBlockLookingAtAndAccelerate(Level worldIn, Player player) {

        // The ray runs 4 blocks from the m_20299_ position along the view vector, so to = from + 4
        // * direction; fluids count as hits.
        double rayLength = 4.0D;
        Vec3 playerRotation = player.m_20154_();
        Vec3 rayPath = playerRotation.m_82490_(rayLength);
        Vec3 from = player.m_20299_(0.0F);
        Vec3 to = from.m_82549_(rayPath);
        ClipContext rayctx = new ClipContext(from, to, ClipContext.Block.OUTLINE, ClipContext.Fluid.ANY, null);
        HitResult rayHit = worldIn.m_45547_(rayctx);
        // Any result other than MISS is treated as a block hit and cast to BlockHitResult.
        if (rayHit.m_6662_() == HitResult.Type.MISS) return false;
        BlockHitResult rayBlockHit = (BlockHitResult) rayHit;
        randomTickAccelerate(worldIn.m_8055_(rayBlockHit.m_82425_()).m_60734_(), worldIn, rayBlockHit.m_82425_());
        // Returns true whenever a block was hit, whether or not it accepted random ticks.
        return true;
    }

    boolean randomTickAccelerate(Block block, Level worldIn, BlockPos pos) {

        // The state is fetched again for each call because each random tick may change it, and the
        // cast limits this to a ServerLevel.
        if (block.m_6724_(worldIn.m_8055_(pos))) {
            for (int n = 0; n < ticksToSkip; n++) {
                block.m_213898_(worldIn.m_8055_(pos), (ServerLevel) worldIn, pos, worldIn.f_46441_);
            }
            return true;
        }
        return false;
    }

    boolean tileEntityAccelerate(Block block, Level worldIn, BlockPos pos) {
        BlockState blockState = worldIn.m_8055_(pos);
        // Each guard returns false, so onItemUseFirst falls back to random ticks. A block entity
        // flagged by m_58901_, or one without a ticker, is skipped.
        if (!blockState.m_155947_()) return false;

        BlockEntity tileEntity = worldIn.m_7702_(pos);
        if (tileEntity == null || tileEntity.m_58901_()) return false;

        // The ticker is taken from the block entity's own state and type, then run ticksToSkip
        // times at pos.
        BlockEntityTicker<BlockEntity> ticker = tileEntity.m_58900_().m_155944_(worldIn, tileEntity.m_58903_());
        if (ticker == null) return false;

        for (int i = 0; i < ticksToSkip; i++) {
            ticker.m_155252_(worldIn, pos, tileEntity.m_58900_(), tileEntity);
        }
        return true;
    }

    void accelerateItems(Player player, Block block, Level worldIn, BlockPos pos) {

        if (!worldIn.f_46443_ ) {
            // The unit box at pos, grown by 1.0 on every side, gives a 3x3x3 block region, so
            // items on or beside the block are found.
            AABB axis = new AABB(pos);
            AABB axisex = axis.m_82400_(1.0D);
            List<ItemEntity> list = worldIn.m_45976_(ItemEntity.class, axisex);
            for (int x = 0; x < list.size(); x++) {
                if (list.get(x) instanceof ItemEntity) {
                    ItemEntity item = list.get(x);
                    // Each item entity in the region gets ticksToSkip calls of m_8119_.
                    for (int i = 0; i < ticksToSkip; i++) {
                        item.m_8119_();
                    }
                }
            }
        }
    }

    public void m_7373_(ItemStack itemStack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {

        if (!Screen.m_96638_()) {
            tooltip.add(Component.m_237113_(ChatFormatting.GRAY + "Ticks " + ChatFormatting.GRAY + "go " + ChatFormatting.GRAY + "brrrr"));
            tooltip.add(Component.m_237113_("<" + ChatFormatting.GRAY + "Hold " + ChatFormatting.GRAY + "down " + ChatFormatting.GRAY + "SHIFT " + ChatFormatting.GRAY + "for " + ChatFormatting.GRAY + "more " + ChatFormatting.GRAY + "info>"));
        } else {
            tooltip.add(Component.m_237113_(ChatFormatting.GRAY + "R-Click " + ChatFormatting.GRAY + "to " + ChatFormatting.GRAY + "accelerate " + ChatFormatting.GRAY + "more"));
            tooltip.add(Component.m_237113_(ChatFormatting.GRAY + "Shift " + ChatFormatting.GRAY + "R-Click " + ChatFormatting.GRAY + "to " + ChatFormatting.GRAY + "accelerate " + ChatFormatting.GRAY + "less"));
            tooltip.add(Component.m_237113_(ChatFormatting.GRAY + "Works " + ChatFormatting.GRAY + "on " + ChatFormatting.GRAY + "entities " + ChatFormatting.GRAY + "and " + ChatFormatting.GRAY + "items"));
        }
    }

    void checkIfHasNbt(Level worldIn, ItemStack item) {

        // Only a stack with no tag at all is seeded, and it gets 10, whereas speedOf would report
        // 25 for it before this runs. A tag that lacks "speed" is kept, and whatever m_128451_
        // returns for it is read.
        if (!item.m_41782_()) {
            CompoundTag nbt = new CompoundTag();
            nbt.m_128405_("speed", 10);
            item.m_41751_(nbt);
        } else {
            ticksToSkip = item.m_41783_().m_128451_("speed");
        }
    }

    /**
     * The speed this stack accelerates by: its "speed" tag, or 25 before it has one.
     */
    int speedOf(ItemStack stack) {
        return stack.m_41782_() && stack.m_41783_().m_128441_("speed") ? stack.m_41783_().m_128451_("speed") : 25;
    }

}
