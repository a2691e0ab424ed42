/*
 * Each call registers a new one-off launcher, shows the system permission dialog and passes the
 * answer on.
 */
package app.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

/** Asks for one runtime permission and hands the answer (granted or not) to onResult. */
object PermissionUtils {
    /**
     * Gives every registry key a new number, such as permission_request_0 and then
     * permission_request_1, so no two requests share a key.
     */
    private var requestCount = 0

    @JvmStatic
    fun requestPermission(activity: FragmentActivity, permission: String, onResult: (Boolean) -> Unit) {
        // A launcher registered without a lifecycle may be made at any time; it is dropped
        // again once the answer arrived.
        var launcher: ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register(
            "permission_request_" + requestCount++, ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher?.unregister()
            onResult(granted)
        }
        launcher.launch(permission)
    }
}
