package com.calsarel.timeless.common.utilities;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;

/**
 * Utility for sending message feedback to the player
 */
public class MessageUtility
{
    /**
     * Sends non-server chat messages. AKA Old-style action bar messages
     * @param itemInHand Message-sending item in player's hand
     * @param player Player to send message to
     * @param message Message to send
     */
    public static void statusMessage(ItemStack itemInHand, PlayerEntity player, String message)
    {
        StringTextComponent component = new StringTextComponent(message);
        Style style = component.func_150256_b();
        style = style.func_240722_b_(true);
        component.func_230530_a_(style);
        player.func_146105_b(component, true);
    }
}
