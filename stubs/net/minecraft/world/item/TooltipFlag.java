// Stand-in for Minecraft 1.19 (not its code): how much a tooltip shows.
package net.minecraft.world.item;

public interface TooltipFlag {
    /** host */
    TooltipFlag NORMAL = new TooltipFlag() {
    };
}
