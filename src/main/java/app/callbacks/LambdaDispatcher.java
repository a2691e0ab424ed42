/*
 * Adapts one Kotlin single-argument function to several unrelated callbacks, choosing the
 * behaviour by an integer kind fixed at construction and casting the stored target and the
 * argument to the types that kind expects. The handled kinds fill a fragment's URL field, open or
 * search typed text in a web view, forward a boolean to another function, delete a download row
 * through a database connection, format a collection element, route a link to the home screen, and
 * debounce home search text. Kind 23 returns a string, and every other kind returns Unit.
 */
package app.callbacks;

import android.os.Handler;
import android.util.Log;
import android.net.Uri;
import android.webkit.URLUtil;

import androidx.fragment.app.Fragment;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import binding.WebBinding;
import app.home.HomeFragment;
import prefs.PreferenceStore;
import app.tasks.HomeRunnable;
import kotlin.text.StringsKt;

import com.cytadex.videodownloader.database.downloadFile.DownloadFile;
import com.cytadex.videodownloader.fragmentUi.main.HostFragment;
import com.cytadex.videodownloader.fragmentUi.web.TikTakFragment;
import com.cytadex.videodownloader.fragmentUi.web.WebFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jdk7.AutoCloseableKt;

public final class LambdaDispatcher implements Function1 {

    /**
     * Selects the branch of invoke; any value other than 3, 4, 6, 11, 23, 24 or 25 makes invoke do
     * nothing and return Unit.
     */
    public final int kind;
    /**
     * Receiver for the chosen branch; its runtime type must match the kind, or invoke throws
     * ClassCastException at the cast.
     */
    public final Object target;

    public LambdaDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The middle argument is accepted but not stored; only kind and target are kept.
     */
    public LambdaDispatcher(int kind, Object ignored, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The type of p depends on kind just as the target's does. Any other kind returns Unit.
     */
    @Override
    public final Object invoke(Object p) {
        int kind = this.kind;
        Object target = this.target;
        Unit unit2 = Unit.INSTANCE;
        switch (kind) {
            case 3: {
                TikTakFragment tikTakFragment = (TikTakFragment) target;
                String link = (String) p;
                Intrinsics.checkNotNullParameter(link, "it");
                // An empty link is ignored, so the URL text keeps its previous value.
                if (link.length() > 0) {
                    tikTakFragment.setUrlText(link);
                }
                return unit2;
            }
            case 4: {
                WebFragment webFragment = (WebFragment) target;
                String text = (String) p;
                Intrinsics.checkNotNullParameter(text, "it");
                try {
                    // Text containing the word in any letter case goes to the dedicated link
                    // handler and never touches the URL field.
                    if (StringsKt.contains(text, "tiktok", true)) {
                        webFragment.openTikTokLink(text);
                    } else {
                        WebBinding fragmentBinding = webFragment.binding;
                        if (fragmentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragmentBinding.urlEditText.setText("");
                        WebBinding fragmentBinding2 = webFragment.binding;
                        if (fragmentBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragmentBinding2.urlEditText.setText(text);
                        // Text that URLUtil accepts as a URL loads directly; anything else is
                        // turned into a search query.
                        if (URLUtil.isValidUrl(text)) {
                            webFragment.loadWebsite(text);
                        } else {
                            PreferenceStore sharePref = webFragment.sharePref;
                            if (sharePref == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sharePref");
                                throw null;
                            }
                            // A missing key yields the default prefix; a null result is treated as
                            // empty, and an empty prefix falls through to the fixed search URL
                            // below. For example, the text "cat videos" becomes the prefix
                            // followed by cat%20videos.
                            String string = sharePref.preferences
                                    .getString("searchEngineUrl", "https://www.google.com/search?tbm=vid&q=");
                            if (string == null) {
                                string = "";
                            }
                            if (string.length() > 0) {
                                Log.i("fdslfkjdsfdsf", "if: ");
                                webFragment.loadWebsite(string.concat(Uri.encode(text)));
                            } else {
                                Log.i("fdslfkjdsfdsf", "else: ");
                                webFragment.loadWebsite("https://www.google.com/search?q=".concat(Uri.encode(text)));
                            }
                        }
                    }
                } catch (Exception unused) {
                }
                // Any exception thrown above, including the uninitialized binding or preference
                // errors, is caught, and Unit is still returned.
                return unit2;
            }
            case 6: {
                Function1 actionInvoker = (Function1) target;
                Boolean bool = (Boolean) p;
                // getClass dereferences the Boolean, so a null argument throws
                // NullPointerException before the delegate runs.
                bool.getClass();
                actionInvoker.invoke(bool);
                return unit2;
            }
            case 11: {
                DownloadFile deleteFileParams = (DownloadFile) target;
                SQLiteConnection connection = (SQLiteConnection) p;
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Deletes only the row whose id equals the target's id; if no row matches, nothing
                // is deleted and no error is raised.
                SQLiteStatement statement = connection.prepare("DELETE FROM `DownloadFile` WHERE `id` = ?");
                try {
                    statement.bindLong(1, deleteFileParams.id);
                    statement.step();
                } catch (Throwable error) {
                    // closeFinally closes the statement and attaches any failure from closing to
                    // the original error, which is then rethrown.
                    AutoCloseableKt.closeFinally(statement, error);
                    throw error;
                }
                AutoCloseableKt.closeFinally(statement, null);
                SQLiteConnectionUtil.getTotalChangedRows(connection);
                return unit2;
            }
            case 23:
                // A placeholder is returned when the element is the collection itself, which keeps
                // toString from recursing into the same collection forever.
                return p == ((AbstractCollection) target) ? "(this Collection)" : String.valueOf(p);
            case 24: {
                HostFragment hostFragment = (HostFragment) target;
                String link = (String) p;
                Intrinsics.checkNotNullParameter(link, "it");
                try {
                    Fragment fragment = hostFragment.currentFragment;
                    HomeFragment homeFragment = hostFragment.homeFragment;
                    // The home fragment is switched to only when it is not already the current
                    // fragment.
                    if (!Intrinsics.areEqual(fragment, homeFragment)) {
                        hostFragment.switchFragment(homeFragment);
                    }
                    homeFragment.getBinding().searchField.setText("");
                    homeFragment.getBinding().searchField.setText(link);
                    // The click runs the home fragment's own action on the link just written into
                    // the search field.
                    homeFragment.getBinding().actionButton.performClick();
                } catch (Exception unused2) {
                }
                return unit2;
            }
            case 25: {
                HomeFragment homeFragment = (HomeFragment) target;
                Lazy lazy = homeFragment.mainHandlerLazy;
                String text = (String) p;
                Intrinsics.checkNotNullParameter(text, "it");
                // Empty text posts nothing and leaves any earlier pending run in place.
                // removeCallbacksAndMessages(null) clears every pending item on that handler, not
                // just earlier searches. Example: "a" at 0 ms, then "ab" at 300 ms, cancels the
                // first post, so only "ab" runs, at 900 ms.
                if (text.length() > 0) {
                    // Debounce: only the latest text is handled after 600 ms
                    ((Handler) lazy.getValue()).removeCallbacksAndMessages(null);
                    ((Handler) lazy.getValue()).postDelayed(new HomeRunnable(7, homeFragment, text), 600L);
                }
                return unit2;
            }
            default:
                return unit2;
        }
    }
}
