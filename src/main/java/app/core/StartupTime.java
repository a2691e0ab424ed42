/*
 * Immutable value holding three clock readings taken together: wall-clock epoch milliseconds,
 * elapsed realtime and uptime. Two instances are equal only when all three longs match, and
 * hashCode mixes the same three fields, so equal instances hash alike.
 */
package app.core;

import text.SeparatorsKt$$ExternalSyntheticOutline0;

public final class StartupTime {
    public final long elapsedRealtime;
    public final long epochMillis;
    public final long uptimeMillis;

    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StartupTime)) {
            return false;
        }
        StartupTime startupTime = (StartupTime) obj;
        return this.epochMillis == startupTime.epochMillis && this.elapsedRealtime == startupTime.elapsedRealtime && this.uptimeMillis == startupTime.uptimeMillis;
    }

    @Override
    public final int hashCode() {
        long epoch = this.epochMillis;
        // Each long is folded to an int by XOR-ing its high and low halves, then combined by XOR
        // and multiplied by 1000003; the last field is folded in without a multiply.
        int hash = (((int) (epoch ^ (epoch >>> 32))) ^ 1000003) * 1000003;
        long elapsed = this.elapsedRealtime;
        int hash2 = (((int) (elapsed ^ (elapsed >>> 32))) ^ hash) * 1000003;
        long uptime = this.uptimeMillis;
        return ((int) (uptime ^ (uptime >>> 32))) ^ hash2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StartupTime{epochMillis=");
        sb.append(this.epochMillis);
        sb.append(", elapsedRealtime=");
        sb.append(this.elapsedRealtime);
        sb.append(", uptimeMillis=");
        // The builder and the closing "}" are handed to a helper that appends the uptime and
        // finishes the string.
        return SeparatorsKt$$ExternalSyntheticOutline0.m(sb, this.uptimeMillis, "}");
    }
}
