/*
 * An item that speeds up ticking at a target and keeps its speed-up rate in the stack's NBT under
 * "speed". Using it on a block on the server tries the block's tickable tile entity and a randomly
 * ticking block, and falls back to item entities at that position. Using it on a living entity
 * accelerates that entity, and using it in the air changes the rate in steps of 10 between 10 and
 * 250. All acceleration is delegated to TickAccelerationUtility with the rate read from the held
 * stack, and WorldUtility supplies the targets.
 */
package com.calsarel.timeless.common.items;

import com.calsarel.timeless.client.creativeTabs.TimelessTab;
import com.calsarel.timeless.common.utilities.MessageUtility;
import com.calsarel.timeless.common.utilities.TickAccelerationUtility;
import com.calsarel.timeless.common.utilities.WorldUtility;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A Time manipulating item which stores its speedup rate
 * in the item's NBT
 */
public class TimeManipulator extends Item {

    // registry name
    public static final String REGISTRY_NAME = "timemanipulator";

    // Item properties
    private static final Properties TIMEMANIPULATOR_PROPERTIES = new Properties()
        .func_200916_a(TimelessTab.TIMELESS_TAB)
        .func_200917_a(1);

    // NBT keys
    private static final String SPEEDUP_RATE_KEY = "speed";

    // MIN, MAX, and Change interval for speedup rate
    private static final int MIN_SPEED = 10;
    private static final int MAX_SPEED = 250;
    /**
     * The rate stays within 10..250 and moves by SPEED_CHANGE_RATE. That constant is also the
     * fallback when no rate is stored and the value written when the item is created.
     */
    private static final int SPEED_CHANGE_RATE = 10;

    public TimeManipulator() {
        super(TIMEMANIPULATOR_PROPERTIES);
    }

    // Use Method when block or world is right-clicked
    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        World level = context.func_195991_k();

        // On the server the player is first sent an "onUse" message. On the client the method
        // returns FAIL without accelerating anything.
        if (!level.field_72995_K) {
            context.func_195999_j().func_145747_a(new StringTextComponent("onUse"), context.func_195999_j().func_110124_au());
        }
        if (level.field_72995_K) {
            return ActionResultType.FAIL;
        }

        BlockPos clickedPos = context.func_195995_a();
        ItemStack itemInHand = context.func_195996_i();
        // The tile-entity and random-tick attempts both always run, because each result is stored
        // before either is tested. Item entities at the position are tried only when both attempts
        // fail.
        int accelerationSpeed = getSpeedupRate(itemInHand);

        // Speed up tile entity
        boolean tileEntityAccelerationSuccess = TickAccelerationUtility.accelerate(
                WorldUtility.getTickableTileEntity(clickedPos, level),
                accelerationSpeed
        );
        // Speed up a random tick block
        boolean randomlyTickingBlockAccelerationSuccess = TickAccelerationUtility.accelerate(
                clickedPos,
                (ServerWorld) level,
                accelerationSpeed
        );
        // Speed up items at position if there is no TE or Randomly Ticking block
        if (!tileEntityAccelerationSuccess && !randomlyTickingBlockAccelerationSuccess) {
            boolean tickableItemsAccelerationSuccess = TickAccelerationUtility.accelerate(
                    WorldUtility.getItemEntitiesAtBlockPos(clickedPos, level),
                    accelerationSpeed
            );
            if (tickableItemsAccelerationSuccess) {
                return ActionResultType.SUCCESS;
            }
            return ActionResultType.FAIL;
        }
        return ActionResultType.SUCCESS;
    }

    // Use Method for Items directly
    @Override
    public ActionResult<ItemStack> func_77659_a(World level, PlayerEntity player, Hand hand) {
        ItemStack itemInHand = player.func_184586_b(hand);

        // Get block player is looking at if there is one else update time speed
        BlockPos lookingAtBlockPos = WorldUtility.getLookingAtBlockPos(player);
        // When no block is targeted, the rate is changed on both client and server, each side
        // updating its own copy of the stack, and the server then returns func_226251_d_. When a
        // block is targeted, the rate is left alone and only the server accelerates the block.
        if (lookingAtBlockPos == null) {
            changeDeviceSpeed(itemInHand, player);
        }

        if (!level.field_72995_K) {
            if (lookingAtBlockPos == null) {
                return ActionResult.func_226251_d_(itemInHand);
            }
            boolean blockAccelerationSuccess = TickAccelerationUtility.accelerate(
                    lookingAtBlockPos,
                    (ServerWorld) level,
                    getSpeedupRate(itemInHand)
            );
            // Returns func_226248_a_ only when TickAccelerationUtility reports success; the client
            // path always returns func_226251_d_.
            return (blockAccelerationSuccess) ?
                    ActionResult.func_226248_a_(itemInHand) :
                    ActionResult.func_226251_d_(itemInHand);
        }
        return ActionResult.func_226251_d_(itemInHand);
    }

    // Use method for interacting with LivingEntity's
    @Override
    public ActionResultType func_111207_a(ItemStack itemInHand, PlayerEntity playerIn, LivingEntity target, Hand hand) {
        // This method has no side check, so acceleration is attempted on whichever side calls it,
        // and the result maps to SUCCESS or FAIL.
        boolean entityAccelerationSuccess = TickAccelerationUtility.accelerate(
                target,
                getSpeedupRate(itemInHand)
        );
        return (entityAccelerationSuccess) ? ActionResultType.SUCCESS: ActionResultType.FAIL;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // This method does not call the superclass, so only these lines appear: two without shift
        // held and three with it.
        if (!Screen.func_231173_s_()) {
            tooltip.add(new StringTextComponent("§7Ticks §7go §7brrrr"));
            tooltip.add(new StringTextComponent("<§7Hold §7down §7SHIFT §7for §7more §7info>"));
        }
        else {
            tooltip.add(new StringTextComponent("§7R-Click §7to §7accelerate §7more"));
            tooltip.add(new StringTextComponent("§7Shift §7R-Click §7to §7accelerate §7less"));
            tooltip.add(new StringTextComponent("§7Works §7on §7entities §7and §7items"));
        }
    }

    // Setup a new time manipulator
    @Override
    public void func_77622_d(ItemStack createdItem, World level, PlayerEntity itemCreator) {
        super.func_77622_d(createdItem, level, itemCreator);
        // A new manipulator starts at 10, the same value getSpeedupRate returns when no rate is
        // stored.
        setSpeedupRate(createdItem, SPEED_CHANGE_RATE);
    }

    private CompoundNBT getItemNBT(ItemStack item) {
        CompoundNBT nbt;
        // When the stack has no tag, a fresh compound is used; it is attached only when
        // setSpeedupRate passes it to func_77982_d.
        if (item.func_77942_o()) {
            nbt = item.func_77978_p();
        }
        else {
            nbt = new CompoundNBT();
        }
        return nbt;
    }

    private int getSpeedupRate(ItemStack item) {
        CompoundNBT nbt = getItemNBT(item);
        if (nbt.func_74764_b(SPEEDUP_RATE_KEY)) {
            // This read does no clamping, so a stored value outside 10..250 is returned as it is.
            return nbt.func_74762_e(SPEEDUP_RATE_KEY);
        }
        return SPEED_CHANGE_RATE;
    }

    // Decreases the speed when sneaking, otherwise increases it
    private void changeDeviceSpeed(ItemStack itemInHand, PlayerEntity player) {
        int lastSpeed = getSpeedupRate(itemInHand);
        if (player.func_225608_bj_()) {
            decreaseSpeedupRate(itemInHand);
        }
        else {
            increaseSpeedupRate(itemInHand);
        }
        int newSpeed = getSpeedupRate(itemInHand);
        // The rate is reported when it changed or sits at a bound, so a press at the limit still
        // shows it. For example, increasing from 250 stays at 250 and still prints "Forcing 250
        // ticks".
        if ((lastSpeed != newSpeed) || (newSpeed == MIN_SPEED) || (newSpeed == MAX_SPEED)){
            MessageUtility.statusMessage(itemInHand, player, "Forcing " + getSpeedupRate(itemInHand) + " ticks");
        }
    }

    private void setSpeedupRate(ItemStack item, int value) {
        CompoundNBT nbt = getItemNBT(item);
        nbt.func_74768_a(SPEEDUP_RATE_KEY, value);
        item.func_77982_d(nbt);
    }

    private void increaseSpeedupRate(ItemStack item) {
        int current = getSpeedupRate(item);
        // Caps at MAX_SPEED: 240 becomes 250, and 245 also becomes 250.
        int newAmount = Math.min(current + SPEED_CHANGE_RATE, MAX_SPEED);
        setSpeedupRate(item, newAmount);
    }

    private void decreaseSpeedupRate(ItemStack item) {
        int current = getSpeedupRate(item);
        // Floors at MIN_SPEED: 20 becomes 10, and 15 also becomes 10.
        int newAmount = Math.max(current - SPEED_CHANGE_RATE, MIN_SPEED);
        setSpeedupRate(item,newAmount);
    }
}
