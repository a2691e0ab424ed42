/*
 * Packs many small callbacks into one Function1, choosing the behaviour from kind and reading two
 * captured values whose types depend on that kind. A caller builds an instance with a kind code
 * and the two objects, then passes it wherever a one-argument Kotlin function is expected. invoke
 * casts first, second and the call argument to the types the chosen case needs. The cases set a
 * link on a web fragment, cancel a posted task, write a preference, start downloads, insert
 * database rows, show a countdown, and build navigation options or back-stack entries. A kind
 * paired with the wrong captured types fails with a ClassCastException only when invoked.
 */
package app.download.actions;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.main.HostFragment;
import com.cytadex.videodownloader.fragmentUi.web.FacebookFragment;
import com.cytadex.videodownloader.fragmentUi.web.InstagramFragment;
import com.cytadex.videodownloader.fragmentUi.web.TikTakFragment;
import com.cytadex.videodownloader.model.downloads.DownloadDataModel;

import java.util.Iterator;

import app.actions.BackStackEntryImpl;
import app.actions.DispatchFunction1;
import app.actions.NavControllerImpl;
import app.activity.handlers.DownloadUrlsCoroutine;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import bookmarks.BookmarkItem;
import countdown.CountdownBinding;
import coroutines.CoroutineBuildersKt;
import kotlinx.coroutines.CoroutineScope;
import database.AdapterHolder;
import downloadfiles.DeleteFileParams;
import handler.HandlerContext;
import history.HistoryItem;
import app.home.HomeFragment;

import kotlin.Pair;
import kotlin.Unit;

import navigation.ActionFunction;
import navigation.BackStackEntry;
import navigation.NavAnimOptions;
import navigation.NavBackStackEntry;
import navigation.NavController;
import navigation.NavGraph;
import navigation.NavOptions;
import navigation.NavOptionsBuilder;
import navigation.Navigator;

import policy.ExpiryPolicy;
import prefs.PreferencesEditor;
import sequences.SequenceUtils;
import androidx.sqlite.SQLiteConnection;
import tasks.DelayedTask;
import watchlater.WatchLaterItem;

public final class ActionInvoker implements Function1 {
    /**
     * Case selector for invoke: 0 to 13 pick a listed case, and any other value runs the default
     * navigator case.
     */
    public final int kind;
    /**
     * Captured values are not checked at construction, only cast inside invoke, so they must match
     * what the chosen kind expects.
     */
    public final Object first;
    public final Object second;

    public ActionInvoker(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Stays null unless the default case produces an entry, and is returned only from that
        // case.
        BackStackEntry resultEntry = null;
        Object secondArg = this.second;
        Object firstArg = this.first;
        // Returned by most cases; the cases that break out of the switch reach the final return of
        // unit.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Cases 0 to 2 do the same thing for three fragment types: a non-empty link goes into
            // the fragment's URL field, and an empty one shows a short toast from a string
            // resource in the activity's context instead.
            case 0: {
                FacebookFragment facebookFragment = (FacebookFragment) firstArg;
                Context context = (FragmentActivity) secondArg;
                String link = (String) obj;
                // Fails fast with an exception when the argument is null, before the length test.
                Intrinsics.checkNotNullParameter(link, "it");
                // Example: "" has length 0 and goes to the toast, while any one-character string
                // goes to setUrlText.
                if (link.length() > 0) {
                    facebookFragment.setUrlText(link);
                    break;
                } else {
                    String string = context.getString(2132017241);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Toast.makeText(context, string, 0).show();
                    break;
                }
            }
            case 1: {
                InstagramFragment instagramFragment = (InstagramFragment) firstArg;
                Context context = (FragmentActivity) secondArg;
                String link = (String) obj;
                Intrinsics.checkNotNullParameter(link, "it");
                if (link.length() > 0) {
                    instagramFragment.setUrlText(link);
                    break;
                } else {
                    String string = context.getString(2132017241);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Toast.makeText(context, string, 0).show();
                    break;
                }
            }
            case 2: {
                TikTakFragment tikTakFragment = (TikTakFragment) firstArg;
                Context context = (FragmentActivity) secondArg;
                String link = (String) obj;
                Intrinsics.checkNotNullParameter(link, "it");
                if (link.length() > 0) {
                    tikTakFragment.setUrlText(link);
                    break;
                } else {
                    String string = context.getString(2132017241);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Toast.makeText(context, string, 0).show();
                    break;
                }
            }
            // Case 3 takes the delayed task off the handler's queue; the removal is the same
            // whatever Throwable is passed in, including null.
            case 3: {
                HandlerContext handlerContext = (HandlerContext) firstArg;
                DelayedTask task = (DelayedTask) secondArg;
                Throwable th = (Throwable) obj;
                handlerContext.handler.removeCallbacks(task);
                return unit;
            }
            // Case 4 writes the captured value under ExpiryPolicy.preferenceKey in the editor
            // passed in, then lets the policy react to that same value, and returns null rather
            // than unit.
            case 4: {
                ExpiryPolicy expiryPolicy = (ExpiryPolicy) firstArg;
                String value = (String) secondArg;
                PreferencesEditor preferencesEditor = (PreferencesEditor) obj;
                // getClass throws a NullPointerException here if the policy is null, so nothing is
                // written to the editor in that case.
                expiryPolicy.getClass();
                preferencesEditor.put(ExpiryPolicy.preferenceKey, value);
                expiryPolicy.onUpdate(preferencesEditor, value);
                return null;
            }
            // Case 5 acts on a yes/no result: on true, a model with more than one URL is
            // downloaded by a coroutine on the activity's lifecycle scope, and a model with one
            // URL or none goes straight to confirmAndDownload with index 0; on false a short toast
            // is shown.
            case 5: {
                MainActivity mainActivity = (MainActivity) firstArg;
                DownloadDataModel downloadDataModel = (DownloadDataModel) secondArg;
                // Unboxing throws if the argument is null.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int adIndex = MainActivity.playlistIndex;
                if (booleanValue) {
                    // Example: a model with 2 URLs takes the coroutine branch, and one with 1 URL
                    // takes the else branch.
                    if (downloadDataModel.getUrlList().size() > 1) {
                        CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), null, null, new DownloadUrlsCoroutine(downloadDataModel, mainActivity, null), 3);
                        break;
                    } else {
                        MainActivity.confirmAndDownload(mainActivity, 0, downloadDataModel, true);
                        break;
                    }
                } else {
                    String string = mainActivity.getString(2132017618);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Toast.makeText(mainActivity, string, 0).show();
                    break;
                }
            }
            // Case 6 chains to another ActionInvoker: on true it hands that invoker to
            // requestNotificationPermission, and on false it calls the invoker at once with false.
            case 6: {
                MainActivity mainActivity = (MainActivity) firstArg;
                ActionInvoker actionInvoker = (ActionInvoker) secondArg;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int adIndex = MainActivity.playlistIndex;
                if (booleanValue) {
                    MainActivity.requestNotificationPermission(mainActivity, actionInvoker);
                    break;
                } else {
                    actionInvoker.invoke(Boolean.FALSE);
                    break;
                }
            }
            // Cases 7 to 10 each insert one captured item through a different insert adapter of
            // the holder, using the SQLite connection passed as the argument; they differ only in
            // the adapter and the item type.
            case 7: {
                AdapterHolder adapterHolder = (AdapterHolder) firstArg;
                WatchLaterItem watchLaterItem = (WatchLaterItem) secondArg;
                SQLiteConnection connection = (SQLiteConnection) obj;
                adapterHolder.watchLaterInsert.insert(connection, watchLaterItem);
                return unit;
            }
            case 8: {
                AdapterHolder adapterHolder = (AdapterHolder) firstArg;
                DeleteFileParams deleteFileParams = (DeleteFileParams) secondArg;
                SQLiteConnection connection = (SQLiteConnection) obj;
                adapterHolder.downloadFileInsert.insert(connection, deleteFileParams);
                return unit;
            }
            case 9: {
                AdapterHolder adapterHolder = (AdapterHolder) firstArg;
                HistoryItem historyItem = (HistoryItem) secondArg;
                SQLiteConnection connection = (SQLiteConnection) obj;
                adapterHolder.webHistoryInsert.insert(connection, historyItem);
                return unit;
            }
            case 10: {
                AdapterHolder adapterHolder = (AdapterHolder) firstArg;
                BookmarkItem bookmarkItem = (BookmarkItem) secondArg;
                SQLiteConnection connection = (SQLiteConnection) obj;
                adapterHolder.webBookmarksInsert.insert(connection, bookmarkItem);
                return unit;
            }
            // Case 11 shows a (minutes, seconds) pair as 00:MM:SS and, when both reach zero,
            // empties and hides the host fragment's ad container.
            case 11: {
                CountdownBinding countdownBinding = (CountdownBinding) firstArg;
                HostFragment hostFragment = (HostFragment) secondArg;
                Pair pair = (Pair) obj;
                Object minutes = pair.first;
                Object seconds = pair.second;
                Number minutesNumber = (Number) minutes;
                // Values below 10 get a "0" prefix in front of the boxed value's text. Example:
                // (5, 42) gives 00:05:42 and (12, 3) gives 00:12:03.
                String minutesText = minutesNumber.longValue() < 10L ? "0" + minutes : String.valueOf(minutesNumber.longValue());
                Number secondsNumber = (Number) seconds;
                String secondsText = secondsNumber.longValue() < 10L ? "0" + seconds : String.valueOf(secondsNumber.longValue());
                ((TextView) countdownBinding.timerText).setText("00:" + minutesText + ":" + secondsText);
                // Only the exact 0, 0 pair clears the container; 8 is View.GONE, so the container
                // also stops taking layout space.
                if (minutesNumber.longValue() == 0L && secondsNumber.longValue() == 0L) {
                    ((FrameLayout) hostFragment.getBinding().adContainer).removeAllViews();
                    ((FrameLayout) hostFragment.getBinding().adContainer).setVisibility(8);
                }
                return unit;
            }
            // Case 12 starts a SingleSiteLoader for the received model on the fragment's lazily
            // created main scope, passing the captured activity along.
            case 12: {
                HomeFragment homeFragment = (HomeFragment) firstArg;
                FragmentActivity activity = (FragmentActivity) secondArg;
                DownloadDataModel downloadDataModel = (DownloadDataModel) obj;
                CoroutineBuildersKt.launch((CoroutineScope) homeFragment.mainScopeLazy.getValue(), null, null, new SingleSiteLoader(activity, downloadDataModel, homeFragment, null), 3);
                return unit;
            }
            // Case 13 fills in navigation options: it turns off the enter and exit animations, and
            // for a graph destination it searches a sequence generated from that entry for the
            // current destination's parent.
            case 13: {
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) firstArg;
                NavControllerImpl controllerImpl = ((NavController) secondArg).impl;
                NavOptionsBuilder optionsBuilder = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(optionsBuilder, "$this$navOptions");
                NavAnimOptions animOptions = optionsBuilder.options;
                animOptions.enterAnim = 0;
                animOptions.exitAnim = 0;
                if (navBackStackEntry instanceof NavGraph) {
                    int entryCompanion = NavBackStackEntry.companion;
                    Iterator it = SequenceUtils.generate(navBackStackEntry, new DispatchFunction1(29)).iterator();
                    NavBackStackEntry candidate;
                    NavBackStackEntry current;
                    // Walk up the parents; without a match, pop up to the start of the graph inclusively
                    do {
                        if (!it.hasNext()) {
                            int graphCompanion = NavGraph.companion;
                            optionsBuilder.popUpToId = ((NavBackStackEntry) SequenceUtils.last(SequenceUtils.generate(controllerImpl.getGraph(), new ActionFunction(0)))).impl.id;
                            optionsBuilder.popUpToInclusive = true;
                            return unit;
                        }
                        candidate = (NavBackStackEntry) it.next();
                        current = controllerImpl.getCurrentDestination();
                    } while (!Intrinsics.areEqual(candidate, current != null ? current.parent : null));
                }
                return unit;
            }
            // Navigates a back-stack entry through the captured navigator with the captured
            // options. Returns the resulting entry, or null when the entry has no destination or
            // the navigator returns null.
            default: {
                Navigator navigator = (Navigator) firstArg;
                NavOptions navOptions = (NavOptions) secondArg;
                BackStackEntry backStackEntry = (BackStackEntry) obj;
                Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
                BackStackEntryImpl entryImpl = backStackEntry.impl;
                NavBackStackEntry destination = backStackEntry.destination;
                if (destination == null) {
                    destination = null;
                }
                if (destination != null) {
                    NavBackStackEntry navigated = navigator.navigate(destination, entryImpl.getArguments(), navOptions);
                    if (navigated != null) {
                        // If the navigator stayed on the same destination, the incoming entry is
                        // reused; otherwise a new entry is created for the new destination, with
                        // its default arguments merged into the original ones.
                        resultEntry = navigated.equals(destination) ? backStackEntry : navigator.getState().createBackStackEntry(navigated, navigated.addDefaultArguments(entryImpl.getArguments()));
                    }
                }
                return resultEntry;
            }
        }
        // Reached by cases 0 to 2, 5 and 6, which break out of the switch instead of returning.
        return unit;
    }
}
