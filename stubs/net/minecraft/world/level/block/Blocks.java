// Stand-in for Minecraft 1.19 (not its code): the vanilla blocks: air, and those the host places.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block("air", 0, false, null);
    public static final Block STONE = new Block("stone", 1.5F, true, null);
    public static final Block IRON_ORE = new Block("iron_ore", 3, true, null);
    public static final Block WATER = new LiquidBlock("water");
    public static final Block WHEAT = new CropBlock("wheat");
    /** Its block entity is ticked as a furnace's is, each tick counted. */
    public static final Block FURNACE = new Block("furnace", 3.5F, true, (level, pos, state, entity) -> entity.ticks++);
}
