// Stand-in for Minecraft 1.19 (not its code): a kind of block entity.
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T extends BlockEntity> {
}
