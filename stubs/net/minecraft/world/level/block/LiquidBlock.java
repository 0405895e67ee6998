// Stand-in for Minecraft 1.19 (not its code): a liquid.
package net.minecraft.world.level.block;

public class LiquidBlock extends Block {
    public LiquidBlock(String name) {
        super(name, 100, false, null);
    }
}
