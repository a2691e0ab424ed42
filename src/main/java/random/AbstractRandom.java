/*
 * Adapts a java.util.Random to RandomSource, fetching it from the subclass through getRandom on
 * every call and delegating to it.
 */
package random;

import java.util.Random;

public abstract class AbstractRandom extends RandomSource {
    public abstract Random getRandom();

    /**
     * Keeps the top bitCount bits of a random int, so bitCount 3 shifts right by 29 and gives 0 to
     * 7. A shift by 32 wraps to 0 in Java, which is why the mask is needed.
     */
    @Override // random.RandomSource
    public final int nextBits(int bitCount) {
        // the mask is zero when no bits are requested
        return (-bitCount >> 31) & (getRandom().nextInt() >>> (32 - bitCount));
    }

    @Override // random.RandomSource
    public final int nextInt() {
        Random random = getRandom();
        return random.nextInt();
    }

    @Override // random.RandomSource
    public final long nextLong() {
        Random random = getRandom();
        return random.nextLong();
    }

    public final int nextIntBelow(int bound) {
        Random random = getRandom();
        return random.nextInt(bound);
    }

    public AbstractRandom() {
        super(0);
    }
}
