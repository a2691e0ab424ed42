package app.activity.handlers;

import core.StateController;
import app.di.AppComponent;
import startup.StartupStep;

import com.cytadex.videodownloader.activity.MainActivity;

/**
 * Startup step for the main activity. Kind 0 injects dependencies and any other kind restores the
 * saved appcompat state.
 */
public final class ActivityStartupTask implements StartupStep {
    public final int kind;
    public final MainActivity activity;

    public ActivityStartupTask(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Injects the activity only once
                MainActivity activity = this.activity;
                if (!activity.isInjected) {
                    // The flag is set before the repository is created, so running this step again
                    // skips injection.
                    activity.isInjected = true;
                    activity.sharePref = ((AppComponent) (ComponentSource) activity.generatedComponent()).createRepository();
                }
                break;
            }
            default: {
                // Restores the saved appcompat state around the delegate setup
                MainActivity activity = this.activity;
                StateController stateController = activity.stateController();
                // attach and detach bracket the consume call, so the saved state is read only
                // while the controller is attached.
                stateController.attach();
                activity.registryOwner.registry.consume("androidx:appcompat");
                stateController.detach();
                break;
            }
        }
    }
}
