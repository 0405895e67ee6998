// Stand-in for Minecraft 1.19 (not its code): the data a block keeps beside its state.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockEntityType<?> type;
    private final BlockState state;
    private boolean removed;
    /** host: the ticks its ticker has given it. */
    public int ticks;

    public BlockEntity(BlockEntityType<?> type, BlockState state) {
        this.type = type;
        this.state = state;
    }

    public boolean m_58901_() {
        return removed;
    }

    public BlockState m_58900_() {
        return state;
    }

    public BlockEntityType<?> m_58903_() {
        return type;
    }

    /** host */
    public void setRemoved() {
        removed = true;
    }
}
