/*
 * Wraps one private SharedPreferences file and writes single values to it. The preferences field
 * is public, so reads go straight to it, while writes go through the put methods.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The app's settings file "all_video_downloader_preference" (MainActivity.attachBaseContext reads
 * the same file directly). Writes are applied asynchronously.
 */
public final class PreferenceStore {
    public final SharedPreferences preferences;
    /** Background scope for writes that callers launch themselves. */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("all_video_downloader_preference", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // Each put opens its own editor, so two calls make two separate commits. apply changes the
        // in-memory values at once and writes to disk in the background.
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
