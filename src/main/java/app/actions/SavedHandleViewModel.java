/*
 * Holds the SavedStateHandle it is given and rejects a null one at construction.
 */
package app.actions;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class SavedHandleViewModel extends ViewModel {
    public final SavedStateHandle handle;

    public SavedHandleViewModel(SavedStateHandle handle) {
        super();
        // Fails at once on null rather than storing it.
        Intrinsics.checkNotNullParameter(handle, "handle");
        this.handle = handle;
    }
}
