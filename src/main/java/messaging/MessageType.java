/*
 * Lists message kinds, each holding the fixed number getNumber returns, with UNKNOWN at 0 and
 * DISPLAY_NOTIFICATION at 3.
 */
package messaging;

public enum MessageType implements K5.c_2 {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int number;

    MessageType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
