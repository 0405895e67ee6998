// Stand-in for Minecraft 1.19 (not its code): a count of an item, with its tag and its wear.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private int damage;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    /** host */
    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public void m_41751_(CompoundTag tag) {
        this.tag = tag;
    }

    public boolean m_41782_() {
        return tag != null;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    /** Wear grows by amount; at the item's maximum the stack breaks. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        damage += amount;
        if (item.getMaxDamage() > 0 && damage >= item.getMaxDamage()) {
            onBroken.accept(entity);
            count = 0;
        }
    }

    public Item m_41720_() {
        return item;
    }

    /** host */
    public int getCount() {
        return count;
    }

    /** host */
    public void setCount(int count) {
        this.count = count;
    }

    /** host */
    public int getDamageValue() {
        return damage;
    }
}
