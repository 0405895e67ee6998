// Stand-in for Minecraft 1.19 (not its code): a kind of item, with the uses a game hands it (Forge's onItemUseFirst among them).
package net.minecraft.world.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Item {
    private final boolean fireResistant;
    private final int maxStackSize;
    private final int maxDamage;
    private final CreativeModeTab category;

    public Item(Properties properties) {
        this.fireResistant = properties.fireResistant;
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.category = properties.category;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand));
    }

    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public void m_7836_(ItemStack stack, Level level, Player player) {
    }

    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        return false;
    }

    /** Forge's: the game calls it first when a block is right-clicked. */
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) {
        return InteractionResult.PASS;
    }

    /** host */
    public boolean isFireResistant() {
        return fireResistant;
    }

    /** host */
    public CreativeModeTab getItemCategory() {
        return category;
    }

    /** host */
    public int getMaxStackSize() {
        return maxStackSize;
    }

    /** host: 0 for an item that never wears. */
    public int getMaxDamage() {
        return maxDamage;
    }

    public static class Properties {
        private boolean fireResistant;
        private int maxStackSize = 64;
        private int maxDamage;
        private CreativeModeTab category;

        public Properties m_41486_() {
            fireResistant = true;
            return this;
        }

        /**
         * Minecraft throws here when a durability has already been set, since a damageable item
         * cannot stack; this stub sets the size without that check, so m_41487_ after
         * durability(n) turns the limit of one back up.
         */
        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties m_41491_(CreativeModeTab category) {
            this.category = category;
            return this;
        }

        /** host: a tool wears out after this many uses and stacks to one. */
        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }
    }
}
