// Stand-in for Minecraft 1.19 (not its code): a level's random numbers.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
}
