// Stand-in for Minecraft 1.19 (not its code): a player's hand.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND
}
