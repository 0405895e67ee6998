// Stand-in for Minecraft 1.19 (not its code): where an entity holds or wears an item.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND
}
