// Stand-in for Minecraft 1.19 (not its code): an effect on a mob, for a duration at an amplifier.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
}
