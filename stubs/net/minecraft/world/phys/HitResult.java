// Stand-in for Minecraft 1.19 (not its code): what a ray or the crosshair met.
package net.minecraft.world.phys;

public abstract class HitResult {
    public abstract Type m_6662_();

    public enum Type {
        MISS,
        BLOCK,
        ENTITY
    }
}
