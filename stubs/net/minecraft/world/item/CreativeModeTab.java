// Stand-in for Minecraft 1.19 (not its code): a tab of the creative inventory, shown by its icon.
package net.minecraft.world.item;

public abstract class CreativeModeTab {
    private final String label;

    public CreativeModeTab(String label) {
        this.label = label;
    }

    public abstract ItemStack m_6976_();

    /** host */
    public String getLabel() {
        return label;
    }
}
