/*
 * Forwards every draw to the shared default source and keeps no state of its own, so serializing
 * it stores nothing.
 */
package random;

import java.io.Serializable;

public final class SerializableRandom extends RandomSource implements Serializable {
    @Override // random.RandomSource
    public final int nextBits(int bitCount) {
        return RandomSource.defaultImpl.nextBits(bitCount);
    }

    @Override // random.RandomSource
    public final int nextInt() {
        return RandomSource.defaultImpl.nextInt();
    }

    @Override // random.RandomSource
    public final int nextIntRange(int from, int until) {
        return RandomSource.defaultImpl.nextIntRange(from, until);
    }

    @Override // random.RandomSource
    public final long nextLong() {
        return RandomSource.defaultImpl.nextLong();
    }

    @Override // random.RandomSource
    public final long nextLongOffset() {
        throw null;
    }
}
