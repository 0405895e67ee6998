// Stand-in for Minecraft 1.19 (not its code): a player's 36 main slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

    /** Onto matching stacks first, then into a free slot; false when some of it found no room. */
    public boolean m_36054_(ItemStack stack) {
        for (ItemStack slot : f_35974_) {
            if (!slot.m_41619_() && slot.m_41720_() == stack.m_41720_() && !slot.m_41782_() && !stack.m_41782_()) {
                int moved = Math.min(stack.getCount(), stack.m_41720_().getMaxStackSize() - slot.getCount());
                slot.setCount(slot.getCount() + moved);
                stack.setCount(stack.getCount() - moved);
            }
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, new ItemStack(stack.m_41720_(), stack.getCount()));
                stack.setCount(0);
            }
        }
        return stack.m_41619_();
    }
}
