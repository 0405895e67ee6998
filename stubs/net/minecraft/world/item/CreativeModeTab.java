// Stand-in for Minecraft 1.19 (not its code): a tab of the creative inventory, shown by its icon.
package net.minecraft.world.item;

public abstract class CreativeModeTab {
    /** The label names the tab's title; the stand-in draws no creative inventory. */
    public CreativeModeTab(String label) {
    }

    public abstract ItemStack m_6976_();
}
