/*
 * Lists event kinds, each holding the fixed number getNumber returns, with UNKNOWN_EVENT at 0.
 */
package messaging;

public enum EventType implements K5.c_2 {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int number;

    EventType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
