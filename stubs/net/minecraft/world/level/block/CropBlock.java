// Stand-in for Minecraft 1.19 (not its code): a crop: each random tick raises its age, up to 7.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class CropBlock extends Block {
    public static final int MAX_AGE = 7;

    public CropBlock(String name) {
        super(name, 0, false, null);
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return state.getValue() < MAX_AGE;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (state.getValue() < MAX_AGE) {
            level.m_46597_(pos, state.setValue(state.getValue() + 1));
        }
    }
}
