/*
 * Runs one of many unrelated zero-argument actions on the single stored argument, picked by the
 * mode number fixed at construction. Each mode casts that argument to the type it expects, so a
 * mismatched pair fails with ClassCastException, and any mode without its own case, such as 7 or
 * 30, falls into the default branch. Navigation and UI modes return Unit, others return a built
 * object, and mode 19 returns null. Any throwable escaping a branch is rethrown unchanged through
 * rethrowUnchecked.
 */
package app.actions;

import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.room.SharedSQLiteStatement;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import app.trending.BackPressAction;

import binding.LanguageBinding;

import com.cytadex.videodownloader.fragmentUi.howToDownload.HowToDownloadFragment;
import com.cytadex.videodownloader.fragmentUi.language.LanguageFragment;
import com.cytadex.videodownloader.fragmentUi.main.HostFragment;
import com.cytadex.videodownloader.fragmentUi.premium.NewPremiumFragment;
import com.cytadex.videodownloader.fragmentUi.premium.PremiumFragment;
import com.cytadex.videodownloader.fragmentUi.premium.YearlyPremiumFragment;
import com.cytadex.videodownloader.fragmentUi.trending.TrendingFragment;
import com.cytadex.videodownloader.fragmentUi.web.FacebookFragment;
import com.cytadex.videodownloader.fragmentUi.web.InstagramFragment;
import com.cytadex.videodownloader.fragmentUi.web.TikTakFragment;

import androidx.navigation.fragment.NavHostFragment;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import java.util.UUID;

import kotlin.Unit;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDeepLink;

import databinding.PremiumBinding;

import app.download.ProgressDialogHelper;
import androidx.sqlite.SQLiteDriver;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class DispatchFunction0 implements Function0 {
    public final int mode;
    public final Object arg;

    // Takes the argument before the mode, the reverse of the field order; arg can be null only for
    // modes that never dereference it, such as 2 and 18.
    public DispatchFunction0(Object arg, int mode) {
        this.mode = mode;
        this.arg = arg;
    }

    @Override // functions.Function0
    public final Object invoke() {
        try {
            switch (this.mode) {
                case 0:
                    String uriPattern = (String) this.arg;
                    Intrinsics.checkNotNullParameter(uriPattern, "uriPattern");
                    // The two nulls leave the deep link's action and MIME type unset, so it
                    // matches on the URI pattern alone.
                    return new NavDeepLink(uriPattern, null, null);
                case 1:
                    // Leaves the screen only while it is still the current destination.
                    TrendingFragment trendingFragment = (TrendingFragment) this.arg;
                    NavBackStackEntry trendingEntry = NavHostFragment.findNavController(trendingFragment).getCurrentBackStackEntry();
                    if (trendingEntry != null && trendingEntry.getDestination().getId() == 2131362805) {
                        NavHostFragment.findNavController(trendingFragment).popBackStack();
                    }
                    return Unit.INSTANCE;
                case 2:
                    // Returns the stored argument itself, so this mode acts as a constant
                    // supplier.
                    return this.arg;
                case 3:
                    SQLiteDriver driver = (SQLiteDriver) this.arg;
                    // The special name ":memory:" makes SQLite open a private in-memory database
                    // instead of a file, whose data lasts only as long as the returned connection.
                    return driver.open(":memory:");
                case 4:
                    // Same guard as mode 1 with this screen's own destination id; checking first
                    // stops a late call from popping whatever other screen has since become
                    // current.
                    FacebookFragment facebookFragment = (FacebookFragment) this.arg;
                    NavBackStackEntry facebookEntry = NavHostFragment.findNavController(facebookFragment).getCurrentBackStackEntry();
                    if (facebookEntry != null && facebookEntry.getDestination().getId() == 2131362130) {
                        NavHostFragment.findNavController(facebookFragment).popBackStack();
                    }
                    return Unit.INSTANCE;
                case 5:
                    InstagramFragment instagramFragment = (InstagramFragment) this.arg;
                    NavBackStackEntry instagramEntry = NavHostFragment.findNavController(instagramFragment).getCurrentBackStackEntry();
                    if (instagramEntry != null && instagramEntry.getDestination().getId() == 2131362202) {
                        NavHostFragment.findNavController(instagramFragment).popBackStack();
                    }
                    return Unit.INSTANCE;
                case 6:
                    TikTakFragment tikTakFragment = (TikTakFragment) this.arg;
                    NavBackStackEntry tikTakEntry = NavHostFragment.findNavController(tikTakFragment).getCurrentBackStackEntry();
                    if (tikTakEntry != null && tikTakEntry.getDestination().getId() == 2131362782) {
                        NavHostFragment.findNavController(tikTakFragment).popBackStack();
                    }
                    return Unit.INSTANCE;
                case 9:
                    ProgressDialogHelper progressDialogHelper = (ProgressDialogHelper) this.arg;
                    Activity activity = (FragmentActivity) progressDialogHelper.activity;
                    try {
                        // Dismissal is skipped while the activity is finishing or destroyed, and
                        // because dialog is a static field, a null there means no dialog is
                        // currently held.
                        if (!activity.isFinishing()) {
                            if (!activity.isDestroyed()) {
                                Dialog dialog = ProgressDialogHelper.dialog;
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        }
                    } catch (IllegalArgumentException ignored) {
                        // The dialog is no longer attached to a window.
                    }
                    return Unit.INSTANCE;
                case 14:
                    return SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner) this.arg);
                case 18:
                    // Each call yields a new random UUID in its 36-character hyphenated text form
                    // of 8-4-4-4-12 hex digits.
                    UUID uuid = UUID.randomUUID();
                    Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID(...)");
                    String uuidString = uuid.toString();
                    Intrinsics.checkNotNullExpressionValue(uuidString, "toString(...)");
                    return uuidString;
                case 19:
                    ((ComponentActivity) this.arg).reportFullyDrawn();
                    // Unlike the other UI modes this one returns null rather than Unit.INSTANCE,
                    // so callers must not rely on a non-null result.
                    return null;
                case 22:
                    NavBackStackEntry howToEntry = NavHostFragment.findNavController((HowToDownloadFragment) this.arg).getCurrentBackStackEntry();
                    if (howToEntry != null && howToEntry.getDestination().getId() == 2131362185) {
                        NavHostFragment.findNavController((HowToDownloadFragment) this.arg).popBackStack();
                    }
                    return Unit.INSTANCE;
                case 23:
                    Object[] array = (Object[]) this.arg;
                    // Returns an iterator over the array elements in index order.
                    return ArrayIteratorKt.iterator(array);
                case 24:
                    LanguageBinding languageBinding = ((LanguageFragment) this.arg).binding;
                    // A null binding throws UninitializedPropertyAccessException naming "binding",
                    // so this mode must run only after the fragment has assigned it; the throw
                    // null after it is never reached.
                    if (languageBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    languageBinding.doneButton.setVisibility(View.VISIBLE);
                    return Unit.INSTANCE;
                case 25:
                    ((HostFragment) this.arg).showExitSheet();
                    return Unit.INSTANCE;
                case 27:
                    // Inflates a new PremiumBinding from the fragment's layout inflater on each
                    // call; the default branch does the same for YearlyPremiumFragment.
                    PremiumBinding premiumBinding = PremiumBinding.inflate(((NewPremiumFragment) this.arg).getLayoutInflater());
                    return premiumBinding;
                case 28:
                    BackPressAction backPressAction = ((PremiumFragment) this.arg).onBackPressedCallback;
                    // Delegates to the stored callback's handleBack; an unset callback throws
                    // UninitializedPropertyAccessException naming "onBackPressedCallback".
                    if (backPressAction != null) {
                        backPressAction.handleBack();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("onBackPressedCallback");
                        throw null;
                    }
                    return Unit.INSTANCE;
                default:
                    // Reached by every mode without its own case, so such a mode paired with
                    // anything other than a YearlyPremiumFragment fails the cast.
                    PremiumBinding yearlyBinding = PremiumBinding.inflate(((YearlyPremiumFragment) this.arg).getLayoutInflater());
                    return yearlyBinding;
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns normally; the throw only lets the compiler see that
            // this path ends.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on invoke().
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at run time, so this cast performs no check and the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
