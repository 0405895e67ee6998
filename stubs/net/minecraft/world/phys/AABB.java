// Stand-in for Minecraft 1.19 (not its code): a box.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/**
 * Unlike Minecraft's AABB, corners aren't sorted into min and max.
 */
public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB(BlockPos pos) {
        this(pos.x(), pos.y(), pos.z(), pos.x() + 1, pos.y() + 1, pos.z() + 1);
    }

    public AABB m_82400_(double value) {
        return new AABB(minX - value, minY - value, minZ - value, maxX + value, maxY + value, maxZ + value);
    }

    /** host */
    public boolean contains(Vec3 point) {
        return point.x() >= minX && point.x() < maxX && point.y() >= minY && point.y() < maxY && point.z() >= minZ && point.z() < maxZ;
    }
}
