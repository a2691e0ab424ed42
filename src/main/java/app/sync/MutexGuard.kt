/*
 * Runs fetcher.recv(controller) while holding guard, so callers sharing that Mutex get an
 * AppOpenManager one at a time.
 */
package app.sync

import app.activity.handlers.ConnectionNotifier
import app.sync.NativeAdLoadedListener
import app.sync.InterstitialHolder
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class MutexGuard(
    val controller: NativeAdLoadedListener,
    val fetcher: ConnectionNotifier,
    val guard: Mutex,
    val source: InterstitialHolder
) {

    suspend fun guarded(): AppOpenManager {
        return guard.withLock {
            // An empty context leaves the caller's coroutine context unchanged.
            withContext(EmptyCoroutineContext) {
                fetcher.recv(controller)
            }
        }
    }
}
