/*
 * Runs one follow-up step on the main activity, picked by kind. Kinds 0, 2 and any kind other than
 * 1 ask for an in-app review and return Unit. Kind 1 instead returns the FirebaseAnalytics
 * instance for that activity.
 */
package app.activity.handlers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cytadex.videodownloader.activity.MainActivity;

import kotlin.Unit;

public final class MainActivityCallback implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object result = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0: {
                activity.requestInAppReview();
                break;
            }
            case 1: {
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
                // Throws if getInstance returns null, so kind 1 returns a non-null analytics
                // object rather than Unit.
                Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(...)");
                result = analytics;
                break;
            }
            case 2: {
                activity.requestInAppReview();
                break;
            }
            default: {
                activity.requestInAppReview();
                break;
            }
        }

        return result;
    }
}
