// Stand-in for Forge (not Forge's code): events about a block in a level.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final Level level;

    public BlockEvent(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }

    /** A player is about to break the block; canceling it keeps the block. */
    public static class BreakEvent extends BlockEvent {
        public BreakEvent(Level level, BlockPos pos, BlockState state, Player player) {
            super(level);
        }
    }
}
