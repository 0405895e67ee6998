// Stand-in for Minecraft 1.19 (not its code): a tool's material.
package net.minecraft.world.item;

public interface Tier {
    /** host */
    int getUses();
}
