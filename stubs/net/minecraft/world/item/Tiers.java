// Stand-in for Minecraft 1.19 (not its code): the tool materials the program names.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    NETHERITE(2031);

    private final int uses;

    Tiers(int uses) {
        this.uses = uses;
    }

    @Override
    public int getUses() {
        return uses;
    }
}
