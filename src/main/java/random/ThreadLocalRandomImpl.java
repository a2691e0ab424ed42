/*
 * Supplies AbstractRandom with the Random read from its thread-local field on each call.
 */
package random;

import java.util.Random;

public final class ThreadLocalRandomImpl extends AbstractRandom {

    public final RandomThreadLocal threadLocalRandom = new RandomThreadLocal(0);

    @Override // random.AbstractRandom
    public final Random getRandom() {
        Object obj = this.threadLocalRandom.get();
        return (Random) obj;
    }
}
