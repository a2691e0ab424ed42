/*
 * Adapts a permission result to a stored Function1 callback.
 */
package listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The answer of a permission request, passed on to callback. Kind 0 follows the notification
 * request and kind 1 the storage write request.
 */
public final class PermissionListener implements Function1<Boolean, Unit> {
    public final Function1 callback;
    public final int kind;

    public PermissionListener(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Boolean granted) {
        // The answer goes on unchanged, and the callback's own return value is dropped in favour
        // of Unit.
        callback.invoke(granted);
        return Unit.INSTANCE;
    }
}
