/*
 * Base for random sources: subclasses supply raw bits, ints and longs, and bounded draws are built
 * from them here. One shared default source is chosen when the class loads, based on the API
 * level.
 */
package random;

import apilevel.ApiLevel;

import platformrandom.PlatformRandom;

public abstract class RandomSource {

    public static final AbstractRandom defaultImpl;

    static {
        // When the level is unknown (null), the platform implementation is chosen.
        Integer sdkInt = ApiLevel.sdkInt;
        // below API level 34 the thread-local implementation is used
        defaultImpl = sdkInt != null && sdkInt.intValue() < 34 ? new ThreadLocalRandomImpl() : new PlatformRandom();
    }

    public RandomSource() {}

    public RandomSource(int unused) {}

    public abstract int nextBits(int bitCount);

    public abstract int nextInt();

    public abstract long nextLong();

    public int nextIntRange(int from, int until) {
        int bits;
        int result;
        if (until <= from) {
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
        }
        int range = until - from;
        // Overflow makes range negative when the span exceeds Integer.MAX_VALUE. The single
        // exception is MIN_VALUE, an exact span of 2^31, which still counts as a power of two.
        if (range > 0 || range == Integer.MIN_VALUE) {
            // For a power-of-two range, take that many bits directly. Range 8 gives 31 - 28 = 3
            // bits, so 0 to 7.
            if (((-range) & range) == range) {
                result = nextBits(31 - Integer.numberOfLeadingZeros(range));
            } else {
                do {
                    // Draws a value in [0, 2^31) and rejects any draw that falls in the last,
                    // incomplete block of range values. That rejection shows up as overflow in the
                    // sum, and it keeps every remainder equally likely.
                    bits = nextInt() >>> 1;
                    result = bits % range;
                } while ((bits - result) + (range - 1) < 0);
            }
            return result + from;
        }
        // A span wider than 2^31 covers more than half of all ints, so drawing full ints until one
        // lands in [from, until) ends quickly.
        while (true) {
            int candidate = nextInt();
            if (from <= candidate && candidate < until) {
                return candidate;
            }
        }
    }

    // uniform value in [1500, 3000)
    public long nextLongOffset() {
        long value;
        // Same rejection on non-negative longs, so value % 1500 stays uniform.
        do {
            value = nextLong() >>> 1;
        } while (value - (value % 1500) > Long.MAX_VALUE - (1500 - 1));
        return 1500L + value % 1500;
    }
}
