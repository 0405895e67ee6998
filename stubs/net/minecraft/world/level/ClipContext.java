// Stand-in for Minecraft 1.19 (not its code): a ray from one point to another.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
    public enum Block {
        OUTLINE
    }

    /** ANY: liquids stop the ray too. */
    public enum Fluid {
        ANY
    }
}
