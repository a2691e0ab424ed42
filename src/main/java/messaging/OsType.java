/*
 * Lists operating systems, each with the fixed number getNumber returns; UNKNOWN_OS is 0.
 */
package messaging;

public enum OsType implements K5.c_2 {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int number;

    OsType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
