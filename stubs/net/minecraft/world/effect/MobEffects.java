// Stand-in for Minecraft 1.19 (not its code): the effects the program gives.
package net.minecraft.world.effect;

public class MobEffects {
    /** Slowness. */
    public static final MobEffect f_19597_ = new MobEffect();
}
