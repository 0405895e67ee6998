// Stand-in for Minecraft 1.19 (not its code): a world: its blocks, block entities and entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Level {
    private static final int CLIP_STEPS = 100;

    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    /** host: the client's level when isClientSide. */
    public Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /** A block with a block entity type gets a new block entity; the one it replaces is removed. */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        BlockEntity old = blockEntities.remove(pos);
        if (old != null) {
            old.setRemoved();
        }
        if (state.m_155947_()) {
            blockEntities.put(pos, new BlockEntity(state.m_60734_().getBlockEntityType(), state));
        }
        return true;
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && box.contains(entity.position())) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** Walks from the start to the end and hits the first block that is not air. */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 path = new Vec3(context.to().x() - context.from().x(), context.to().y() - context.from().y(), context.to().z() - context.from().z());
        for (int step = 0; step <= CLIP_STEPS; step++) {
            BlockPos pos = new BlockPos(context.from().m_82549_(path.m_82490_((double) step / CLIP_STEPS)));
            if (m_8055_(pos).m_60734_() != Blocks.f_50016_) {
                return new BlockHitResult(HitResult.Type.BLOCK, pos);
            }
        }
        return new BlockHitResult(HitResult.Type.MISS, new BlockPos(context.to()));
    }

    /** Whether the player may change the block here; a plain level guards nothing. */
    public boolean m_7966_(Player player, BlockPos pos) {
        return true;
    }

    /** host */
    public void addFreshEntity(Entity entity) {
        entities.add(entity);
    }
}
