package app.activity.handlers;

import androidx.appcompat.app.AppCompatDelegate;
import app.di.AppComponent;
import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import com.cytadex.videodownloader.activity.MainActivity;

/**
 * Startup step for the main activity. Kind 0 injects dependencies and any other kind restores the
 * saved appcompat state.
 */
public final class ActivityStartupTask implements OnContextAvailableListener {
    public final int kind;
    public final MainActivity activity;

    public ActivityStartupTask(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 0: {
                // Injects the activity only once
                MainActivity activity = this.activity;
                if (!activity.isInjected) {
                    // The flag is set before the repository is created, so running this step again
                    // skips injection.
                    activity.isInjected = true;
                    activity.sharePref = ((AppComponent) activity.generatedComponent()).createRepository();
                }
                break;
            }
            default: {
                // (Not queued: AppCompatActivity's constructor runs this step itself.)
                // Restores the saved appcompat state around the delegate setup
                MainActivity activity = this.activity;
                AppCompatDelegate delegate = activity.getDelegate();
                // The view factory goes in first; the delegate is then created with the state saved
                // under "androidx:appcompat".
                delegate.installViewFactory();
                Bundle restored = activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate(restored);
                break;
            }
        }
    }
}
