// Stand-in for Minecraft 1.19 (not its code): a kind of block, registered as minecraft:<name> with its own item.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Block {
    private final float hardness;
    private final boolean requiresTool;
    private final BlockEntityType<BlockEntity> blockEntityType;
    private final BlockEntityTicker<BlockEntity> ticker;
    private final BlockState defaultState = new BlockState(this, 0);
    private final Item item = new Item(new Item.Properties());

    /** host: a ticker gives the block a block entity that it ticks. */
    public Block(String name, float hardness, boolean requiresTool, BlockEntityTicker<BlockEntity> ticker) {
        this.hardness = hardness;
        this.requiresTool = requiresTool;
        this.ticker = ticker;
        this.blockEntityType = ticker == null ? null : new BlockEntityType<>();
        ResourceLocation id = new ResourceLocation("minecraft", name);
        ForgeRegistries.BLOCKS.register(id, this);
        ForgeRegistries.ITEMS.register(id, item);
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    public boolean m_6724_(BlockState state) {
        return false;
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public static List<ItemStack> m_49869_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity) {
        Block block = state.m_60734_();
        return block == Blocks.f_50016_ ? List.of() : List.of(new ItemStack(block.item));
    }

    /** Forge's: true unless the block needs the correct tool and the main-hand item is no pickaxe. */
    public boolean canHarvestBlock(BlockState state, Level level, BlockPos pos, Player player) {
        return !requiresTool || player.m_21205_().m_41720_() instanceof PickaxeItem;
    }

    /** host */
    public float getHardness() {
        return hardness;
    }

    /** host: null for a block with no block entity. */
    public BlockEntityType<BlockEntity> getBlockEntityType() {
        return blockEntityType;
    }

    /** host: the ticker of the block's own block entity type, else null. */
    public BlockEntityTicker<BlockEntity> getTicker(BlockEntityType<?> type) {
        return type == blockEntityType ? ticker : null;
    }
}
