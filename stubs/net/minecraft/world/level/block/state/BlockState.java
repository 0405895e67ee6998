// Stand-in for Minecraft 1.19 (not its code): a block with a small value (a crop's age).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockState {
    private final Block block;
    private final int value;

    public BlockState(Block block, int value) {
        this.block = block;
        this.value = value;
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_155947_() {
        return block.getBlockEntityType() != null;
    }

    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> m_155944_(Level level, BlockEntityType<?> type) {
        // The level and this state are not passed on here; Minecraft hands both to the entity
        // block's ticker lookup.
        return (BlockEntityTicker<T>) block.getTicker(type);
    }

    public float m_60800_(Level level, BlockPos pos) {
        return block.getHardness();
    }

    /** host */
    public int getValue() {
        return value;
    }

    /** host */
    public BlockState setValue(int value) {
        return new BlockState(block, value);
    }
}
