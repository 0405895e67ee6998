/*
 * A netherite-tier pickaxe item whose range and name filter live in the stack's NBT under "range"
 * and "filter". Right-click on the server sweeps a cube around the player via AOEMine, removing
 * pickaxe-harvestable blocks whose registry name contains the filter and putting their drops into
 * the inventory. Sneak-right-click on the client opens AOEContainerScreen instead. getRange and
 * getFilter fall back to 5 and "ore" when a key is absent, and getRange clamps stored values to
 * 1..25. The setters write through getItemNBT, which supplies a new compound when the stack has no
 * tag.
 */
package com.calsarel.timeless.common.items;

import com.calsarel.timeless.client.creativeTabs.TimelessTab;
import com.calsarel.timeless.client.gui.screen.AOEContainerScreen;
import com.calsarel.timeless.common.utilities.MessageUtility;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTier;
import net.minecraft.item.PickaxeItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.event.world.BlockEvent;

/**
 *  Mines blocks in a radius around a player when right-clicked.
 *  Optionally accepts a filter on the blocks' registry names.
 */
public class AoePickaxe extends PickaxeItem {

    // Registry name
    public static final String REGISTRY_NAME = "aoe_pickaxe";

    // Item Properties
    private static final Item.Properties PICKAXE_PROPERTIES = new Properties()
            .func_200916_a(TimelessTab.TIMELESS_TAB)
            .func_234689_a_();

    // NBT KEYS
    public static final String RANGE_KEY = "range";
    public static final String FILTER_KEY = "filter";

    // DEFAULT PROPERTIES
    private static final int DEFAULT_RANGE = 5;
    private static final String DEFAULT_FILTER = "ore";

    // Range bounds, matching those offered by the AOE GUI
    private static final int MIN_RANGE = 1;
    private static final int MAX_RANGE = 25;

    public AoePickaxe() {
        super(ItemTier.NETHERITE, 5, -3.0f, PICKAXE_PROPERTIES);
    }

    /**
     * Opens AOE GUI when shift-right click is done
     * Mines the AOE when just right click
     */
    @Override
    public ActionResult<ItemStack> func_77659_a(World level, PlayerEntity player, Hand hand) {
        // Sneaking on the client opens the GUI and returns func_226248_a_, while sneaking on the
        // server falls through to the final func_226250_c_ return without mining. Without
        // sneaking, only the server mines, and both sides return func_226250_c_.
        ItemStack itemInHand = player.func_184586_b(hand);
        if (player.func_225608_bj_()) {
            if (level.field_72995_K) {
                openGui();
                return ActionResult.func_226248_a_(itemInHand);
            }
        }
        else {
            if (!level.field_72995_K) {
                AOEMine(level, player);
            }
            return ActionResult.func_226250_c_(itemInHand);
        }
        return ActionResult.func_226250_c_(itemInHand);
    }

    /**
     * Kept client-only and reached only from the client-side branch, since it builds a screen and
     * hands it to the Minecraft client instance.
     */
    @OnlyIn(Dist.CLIENT)
    private void openGui() {
        AOEContainerScreen gui = new AOEContainerScreen(new StringTextComponent("AOE Pickaxe"));
        Minecraft.func_71410_x().func_147108_a(gui);
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // Adds a single hint line unless func_231173_s_ returns true, in which case it adds six
        // usage lines instead; the superclass lines are appended in both cases.
        if (!Screen.func_231173_s_()) {
            tooltip.add(new StringTextComponent("<§7Hold §7down §7SHIFT §7for §7more §7info>"));
        }
        else {
            tooltip.add(new StringTextComponent("§7Shift §7R-click §7to §7open §7a §7GUI"));
            tooltip.add(new StringTextComponent("§7Mines §7the §7blocks §7around §7you §7in §7a §7specified §7range"));
            tooltip.add(new StringTextComponent("§7Optionally §7you §7can §7use §7the §7filter §7in §7order"));
            tooltip.add(new StringTextComponent("§7to §7only §7mine §7out §7blocks §7you §7want §7to"));
            tooltip.add(new StringTextComponent("§7(filter §7uses §7registry §7names §7of §7the §7blocks"));
            tooltip.add(new StringTextComponent("§7eg. §7\"minecraft:iron_ore\" §7or §7just §7\"ore\")"));
        }
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    /**
     * Checks if the player's inventory is full.
     */
    boolean isFull(PlayerEntity player) {
        // The inventory counts as full only when no stack in field_70462_a is empty. A slot
        // holding a partial stack that could still take items counts as occupied. The method
        // returns false at the first empty stack found.
        List<ItemStack> inventory = player.field_71071_by.field_70462_a;
        for (ItemStack item : inventory) {
            if (item.func_190926_b()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Mine the blocks in the AOE
     */
    void AOEMine(World level, PlayerEntity player) {
        ItemStack itemInHand = player.func_184614_ca();

        // Range and filter are read once, before the sweep, so they stay fixed for the whole call.
        int range = getRange(itemInHand);
        String filter = getFilter(itemInHand);
        Vector3d playerPos = player.func_213303_ch();

        // The sweep starts at the player's position minus range on each axis and covers 2*range
        // positions per axis, so it runs from -range to range-1 around the player. For range 5
        // that is 10*10*10 = 1000 positions, from 5 below to 4 above the player's coordinates.
        BlockPos pos = new BlockPos(
                playerPos.func_82615_a() - range,
                playerPos.func_82617_b() - range,
                playerPos.func_82616_c() - range
        );

        // Mine all blocks in the cuboid
        for (int z = 0; z < range * 2; z++) {
            for (int y = 0; y < range * 2; y++) {
                for (int x = 0; x < range * 2; x++) {

                    BlockPos newPos = pos.func_177982_a(x, y, z);
                    BlockState blockState = level.func_180495_p(newPos);
                    Block block = blockState.func_177230_c();

                    // Stop mining once the inventory is full
                    if (!isFull(player)) {
                        // The inventory check is repeated before every position. The filter is a
                        // plain substring match on the full registry name: "ore" matches
                        // "minecraft:iron_ore", and the namespace is part of the matched text. The
                        // break event is posted last, so it fires only for blocks that passed
                        // every other test, and a canceled event, for which post returns true,
                        // skips the block.
                        if (block.getRegistryName().toString().indexOf(filter) != -1 &&
                                block.canHarvestBlock(blockState, level, newPos, player) &&
                                block.getHarvestTool(blockState) == ToolType.PICKAXE &&
                                !(block instanceof FlowingFluidBlock) &&
                                level.func_175660_a(player, newPos) &&
                                !MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, newPos, blockState, player))) {
                            // The ServerWorld cast holds because AOEMine is called only when
                            // level.field_72995_K is false.
                            List<ItemStack> drops = Block.func_220070_a(
                                    blockState,
                                    (ServerWorld) level,
                                    newPos,
                                    level.func_175625_s(newPos)
                            );
                            // Each drop goes into the inventory when func_70441_a accepts it;
                            // otherwise it is passed to player.func_71019_a.
                            for (ItemStack item : drops) {
                                if (!player.field_71071_by.func_70441_a(item)) {
                                    player.func_71019_a(item, false);
                                }
                            }
                            // The block is replaced with air after its drops are collected, not
                            // broken through the normal harvesting path; blocks the player may not
                            // change, or whose break event is canceled, were skipped above.
                            level.func_175656_a(newPos, Blocks.field_150350_a.func_176223_P());
                        }
                    }
                    else {
                        // Setting all three counters to 2*range before the break ends the x loop
                        // at once. The following y and z increments then fail their loop
                        // conditions, so the whole sweep stops and the message is sent only once.
                        x = 2 * range;
                        y = 2 * range;
                        z = 2 * range;
                        MessageUtility.statusMessage(itemInHand, player, "Inventory full!");
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void func_77622_d(ItemStack item, World level, PlayerEntity creator) {
        // Writes the default range and filter into the new stack's NBT so that both keys exist
        // from creation onward.
        super.func_77622_d(item, level, creator);
        setRange(item, DEFAULT_RANGE);
        setFilter(item, DEFAULT_FILTER);
    }

    private CompoundNBT getItemNBT(ItemStack item) {
        CompoundNBT nbt;
        // When the stack has no tag, the new compound is not attached to it. Getters then see an
        // empty compound and return the defaults, and setters attach it with func_77982_d.
        if (item.func_77942_o()) {
            nbt = item.func_77978_p();
        }
        else {
            nbt = new CompoundNBT();
        }
        return nbt;
    }

    public int getRange(ItemStack item) {
        CompoundNBT nbt = getItemNBT(item);
        if (nbt.func_74764_b(RANGE_KEY)) {
            // Stored values are clamped: 40 reads as 25, and 0 or any negative value reads as 1.
            return Math.max(MIN_RANGE, Math.min(MAX_RANGE, nbt.func_74762_e(RANGE_KEY)));
        }
        return DEFAULT_RANGE;
    }

    private void setRange(ItemStack item, int range) {
        CompoundNBT nbt = getItemNBT(item);
        nbt.func_74768_a(RANGE_KEY, range);
        item.func_77982_d(nbt);
    }

    public String getFilter(ItemStack item) {
        CompoundNBT nbt = getItemNBT(item);
        // The stored filter is returned as it is, with no length check.
        if (nbt.func_74764_b(FILTER_KEY)) {
            return nbt.func_74779_i(FILTER_KEY);
        }
        return DEFAULT_FILTER;
    }

    private void setFilter(ItemStack item, String filter) {
        CompoundNBT nbt = getItemNBT(item);
        nbt.func_74778_a(FILTER_KEY, filter);
        item.func_77982_d(nbt);
    }
}
