// Stand-in for Minecraft 1.19 (not its code): a kind of effect.
package net.minecraft.world.effect;

public class MobEffect {
}
