// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.Random;

/**
 * A class here, where Minecraft's RandomSource is an interface.
 */
public class RandomSource {
    private final Random random = new Random();

    public int m_188503_(int bound) { // nextInt
        return random.nextInt(bound);
    }

    public int m_216332_(int min, int max) { // nextIntBetweenInclusive
        return min + random.nextInt(max - min + 1);
    }
}
