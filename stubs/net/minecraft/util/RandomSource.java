// Stand-in for the game's interface net.minecraft.util.RandomSource.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
    public int m_188503_(int bound) { return nextInt(bound); }

    public double m_188500_() { return nextDouble(); }

    public boolean m_188499_() { return nextBoolean(); }
}
