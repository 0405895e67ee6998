// Stand-in for Minecraft 1.19 (not its code): a player; the main hand is the first inventory slot.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The main hand is always slot 0, not the selected hotbar slot, and drops appear at the feet, even
 * for an empty stack.
 */
public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private ItemStack offhand = ItemStack.EMPTY;

    public Player(Level level) {
        super(level);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? m_21205_() : offhand;
    }

    public ItemStack m_21205_() {
        return inventory.f_35974_.get(0);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    /** Throws the stack from where the player stands. */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        ItemEntity entity = new ItemEntity(m_9236_(), position().x(), position().y(), position().z(), stack);
        m_9236_().addFreshEntity(entity);
        return entity;
    }

    /** host */
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.f_35974_.set(0, stack);
        } else {
            offhand = stack;
        }
    }
}
