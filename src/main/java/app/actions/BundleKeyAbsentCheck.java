/*
 * Answers whether a string key is absent from the bundle captured at construction: with a bundle
 * holding only "id", invoking with "id" gives FALSE and with "name" gives TRUE.
 */
package app.actions;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BundleKeyAbsentCheck implements Function1 {
    public final int mode;
    public final Bundle bundle;

    public BundleKeyAbsentCheck(int mode, Bundle bundle) {
        this.mode = mode;
        this.bundle = bundle;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // Both branches run the same check, and any mode other than 0 takes the second one; mode
        // only changes the parameter name reported if a null key fails the check.
        switch (this.mode) {
            case 0:
                String key = (String) obj;
                Intrinsics.checkNotNullParameter(key, "key");
                Bundle bundle = this.bundle;
                Intrinsics.checkNotNullParameter(bundle, "source");
                return Boolean.valueOf(!bundle.containsKey(key));
            default:
                String argName = (String) obj;
                Intrinsics.checkNotNullParameter(argName, "argName");
                Bundle bundle2 = this.bundle;
                Intrinsics.checkNotNullParameter(bundle2, "source");
                return Boolean.valueOf(!bundle2.containsKey(argName));
        }
    }
}
