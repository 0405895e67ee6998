// Stand-in for Minecraft 1.19 (not its code): something in a level with a position, a look and a tick count.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static final double EYE_HEIGHT = 1.62;

    private final Level level;
    private Vec3 position = new Vec3(0.5, 0, 0.5);
    private final Vec3 look = new Vec3(0, 0, 1);
    private boolean shiftKeyDown;
    /** host: the game ticks this entity has had. */
    public int tickCount;

    public Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public void m_8119_() {
        tickCount++;
    }

    /** The block under its feet. */
    public BlockPos m_20097_() {
        return new BlockPos(position.m_82549_(new Vec3(0, -0.2, 0)));
    }

    public Vec3 m_20154_() {
        return look;
    }

    public Vec3 m_20299_(float partialTicks) {
        return position.m_82549_(new Vec3(0, EYE_HEIGHT, 0));
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    /** host */
    public Vec3 position() {
        return position;
    }

    /** host */
    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    /** host */
    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }
}
