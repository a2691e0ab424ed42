/*
 * Starts the splash's final wait in the given scope. The fragment's activity and nextStep() are
 * read before the launch, on the caller's thread.
 */
package tasks

import app.home.SplashDelayTask
import com.cytadex.videodownloader.fragmentUi.splash.SplashFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The splash's closing step (kind 12, launched by BranchedAction's splash branch): after
 * SplashDelayTask's short wait the splash moves on to the screen nextStep() names.
 */
class FragmentSuspendBlock(val fragment: SplashFragment, completion: Continuation<*>?, val kind: Int) {

    fun launchIn(scope: CoroutineScope) {
        // A detached fragment has no activity, so nothing is launched.
        val activity = fragment.activity ?: return
        val data = fragment.nextStep()
        scope.launch {
            SplashDelayTask(fragment, activity, data).run()
        }
    }
}
