// Stand-in for Minecraft 1.19 (not its code): a pickaxe of a tier; it wears out after the tier's uses.
package net.minecraft.world.item;

public class PickaxeItem extends Item {
    public PickaxeItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(properties.durability(tier.getUses()));
    }
}
