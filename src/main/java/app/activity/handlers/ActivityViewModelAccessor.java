/*
 * Supplies, as a no-argument function, one of the three things a view-model lookup on the activity
 * needs, picked by kind: 0 gives the default factory, 1 the view-model store, and any other value
 * the default creation extras.
 */
package app.activity.handlers;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.cytadex.videodownloader.activity.MainActivity;

public final class ActivityViewModelAccessor extends Lambda implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public ActivityViewModelAccessor(MainActivity activity, int kind) {
        // The arity given to Lambda is 0, matching the no-argument invoke of Function0.
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
