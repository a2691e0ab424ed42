/*
 * Handles a system back press for one of many screens: an integer kind, stored with the object it
 * acts on, picks the handling. handleOnBackPressed hands off to handleBack. handleBack reads kind
 * and target once, casts target to the type that kind expects, and then shows an interstitial ad,
 * pops the navigation back stack, navigates elsewhere, finishes the activity, clears a list
 * selection or calls a function. Most of these steps first check that the current back-stack entry
 * is the screen's own destination. The (target, kind) constructor makes an enabled callback and
 * the three-argument one a disabled one.
 */
package app.trending;

import app.actions.DispatchFunction0;
import app.actions.ProviderFactory;
import app.ads.InterstitialAdHelper;
import binding.WebBinding;
import app.core.AppUtils;
import app.download.actions.WebBackAction;
import app.handlers.ActivityCallback;
import androidx.navigation.fragment.NavHostFragment;

import adapters.MediaListAdapter;

import android.os.BaseBundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.fragmentUi.bookmark.BookmarkFragment;
import com.cytadex.videodownloader.fragmentUi.feedback.FeedbackFragment;
import com.cytadex.videodownloader.fragmentUi.history.HistoryFragment;
import com.cytadex.videodownloader.fragmentUi.howToDownload.HowToDownloadFragment;
import com.cytadex.videodownloader.fragmentUi.introduction.IntroductionFragment;
import com.cytadex.videodownloader.fragmentUi.language.LanguageFragment;
import com.cytadex.videodownloader.fragmentUi.main.HostFragment;
import com.cytadex.videodownloader.fragmentUi.premium.NewPremiumFragment;
import com.cytadex.videodownloader.fragmentUi.premium.PremiumFragment;
import com.cytadex.videodownloader.fragmentUi.premium.YearlyPremiumFragment;
import com.cytadex.videodownloader.fragmentUi.privateFolder.PinFragment;
import com.cytadex.videodownloader.fragmentUi.privateFolder.PinQuestionFragment;
import com.cytadex.videodownloader.fragmentUi.privateFolder.PrivateFolderFragment;
import com.cytadex.videodownloader.fragmentUi.selectCategory.SelectCategoryFragment;
import com.cytadex.videodownloader.fragmentUi.settings.SettingsFragment;
import com.cytadex.videodownloader.fragmentUi.trending.TrendingFragment;
import com.cytadex.videodownloader.fragmentUi.videoPlayer.VideoPlayerFragment;
import com.cytadex.videodownloader.fragmentUi.viewVideo.ViewVideoFragment;
import com.cytadex.videodownloader.fragmentUi.watchLater.WatchLaterFragment;
import com.cytadex.videodownloader.fragmentUi.web.FacebookFragment;
import com.cytadex.videodownloader.fragmentUi.web.InstagramFragment;
import com.cytadex.videodownloader.fragmentUi.web.TikTakFragment;
import com.cytadex.videodownloader.fragmentUi.web.WebFragment;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Back-press callback; {@code kind} selects which handling runs on {@code target}.
 */
public final class BackPressAction extends OnBackPressedCallback {
    /**
     * Selects the switch branch in handleBack: 0 to 7 and 9 to 24 have their own cases, and any
     * other value, 8 included, goes to default, which expects a NavController target. The field is
     * public and not final, so changing it after registration changes what the next press does.
     */
    public int kind;

    /**
     * Cast without any check to the type that kind's branch expects: case 9 needs a Function1,
     * default needs a NavController, and the rest need a specific fragment class. A mismatch is
     * not caught here; it throws ClassCastException when back is pressed, not when the callback is
     * built.
     */
    public Object target;

    /**
     * Chains to this(true), so the callback is enabled from the start and receives presses as soon
     * as it is added to a dispatcher. The arguments come in (target, kind) order, the reverse of
     * the three-argument constructor.
     */
    public BackPressAction(
          Object target,
          int kind
    ){
        this(true);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Takes kind first and target second. The boolean is never read, and chaining to this(false)
     * leaves the callback disabled, so the dispatcher skips it until setEnabled(true) is called.
     */
    public BackPressAction(
            int kind,
            Object target,
            boolean ignored
    ) {
        this(false);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves kind at 0 and target at null. A press on a callback built only through this
     * constructor runs case 0, where the null cast succeeds and the getActivity() call then throws
     * NullPointerException.
     */
    public BackPressAction(boolean enabled) {
        super(enabled);
    }

    // The dispatcher calls this on a back press while the callback is enabled.
    @Override
    public final void handleOnBackPressed() {
        // handleBack is public and does not check isEnabled(), so calling it directly runs the
        // same handling whether or not the callback is enabled.
        handleBack();
    }

    /**
     * Works by running exactly one switch case per press. Most cases either hand off to
     * InterstitialAdHelper.showAd or call popBackStack() on the fragment's NavController, and none
     * returns a result.
     */
    public final void handleBack(){
        // kind and target are copied into locals once, so the whole press works with the values as
        // they stood when it began, even if the public fields are reassigned meanwhile.
        int currentKind = kind;
        Object currentTarget = target;

        switch (currentKind) {
            case 0: {
                // Case 0: the press does nothing at all while the fragment has no activity, so
                // neither the ad path nor the pop path runs.
                final TrendingFragment fragment = (TrendingFragment) currentTarget;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // With the flag on, this handler does not pop anything itself; after showAd it
                    // is up to the callbacks handed to showAd what happens next.
                    if (AppUtils.trendingBackAdEnabled) {
                        InterstitialAdHelper adHelper = new InterstitialAdHelper(activity);
                        // The ad unit id comes from a string resource looked up by its raw numeric
                        // id. Every ad branch in this switch uses the same id.
                        String adUnitId = activity.getString(2132017197);
                        // Kotlin runtime check: throws NullPointerException, with "getString(...)"
                        // in the message, if getString returned null, before showAd is reached.
                        Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(...)");

                        // DispatchFunction0(fragment, 1) goes in the third showAd position and
                        // ProviderFactory(9) in the fourth. Cases 4 to 7 and 13 use this same
                        // order.
                        adHelper.showAd(adUnitId, "web_back", new DispatchFunction0(fragment, 1), new ProviderFactory(9));
                    } else {
                        NavController navController = NavHostFragment.findNavController(fragment);

                        // The pattern below recurs in most cases: popBackStack() is called only when an entry
                        // exists and its node.getId() equals this fragment's own id. Otherwise the press
                        // is dropped.
                        NavBackStackEntry navBackStackEntry = navController.getCurrentBackStackEntry();
                        if (navBackStackEntry != null) {
                            NavDestination node = navBackStackEntry.getDestination();
                            if (node.getId() == R.id.trendingFragment) {
                                navController = NavHostFragment.findNavController(fragment);
                                navController.popBackStack();
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                // Case 1 checks the ad flag before the activity, the reverse of case 0. With the
                // flag on and no activity, the press does nothing; with the flag off, no activity
                // is needed.
                final VideoPlayerFragment fragment = (VideoPlayerFragment) currentTarget;

                if (AppUtils.videoPlayerBackAdEnabled) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        InterstitialAdHelper adHelper = new InterstitialAdHelper(activity);

                        String adUnitId = activity.getString(2132017197);
                        Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(...)");

                        // The only placement string used for this screen; the web cases share
                        // "web_back" instead.
                        String placement = "download_item_back";
                        ActivityCallback adCallback = new ActivityCallback(0, activity, fragment);

                        // Unlike the web cases, the fragment-specific callback goes in the fourth
                        // showAd position here and ProviderFactory(9) in the third.
                        adHelper.showAd(adUnitId, placement, new ProviderFactory(9), adCallback);
                    }
                } else {
                    // Any exception on the pop path is swallowed, for example the
                    // IllegalStateException that findNavController throws when the fragment has no
                    // NavController. The press then has no effect.
                    try {
                        // Pops only while the fragment is added to an activity; a detached
                        // fragment skips the navigation lookup entirely.
                        boolean added = fragment.isAdded();
                        if (added) {
                            NavController navController = NavHostFragment.findNavController(fragment);

                            NavBackStackEntry navBackStackEntry = navController.getCurrentBackStackEntry();

                            if (navBackStackEntry != null) {
                                NavDestination node = navBackStackEntry.getDestination();
                                if (node.getId() == R.id.videoPlayerFragment) {
                                    NavController navController1 = NavHostFragment.findNavController(fragment);
                                    navController1.popBackStack();
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
            case 2: {
                // Case 2 has no ad and no activity check: it is the plain pattern of checking the
                // destination and then popping.
                ViewVideoFragment fragment = (ViewVideoFragment) currentTarget;
                NavController currentController = NavHostFragment.findNavController(fragment);

                NavBackStackEntry backStackEntry = currentController.getCurrentBackStackEntry();
                if (backStackEntry != null) {
                    NavDestination node = backStackEntry.getDestination();
                    if (node.getId() == R.id.viewVideoFragment) {
                        NavController navController = NavHostFragment.findNavController(fragment);
                        navController.popBackStack();
                    }
                }
                break;
            }
            case 3: {
                // Case 3: back first leaves selection mode and only later leaves the screen.
                // Example: with selectionMode true, a press calls resetSelection; the next press
                // pops only if selectionMode has become false by then, otherwise resetSelection
                // runs again.
                WatchLaterFragment fragment = (WatchLaterFragment) currentTarget;
                NavController currentController = NavHostFragment.findNavController(fragment);

                NavBackStackEntry backStackEntry = currentController.getCurrentBackStackEntry();
                if (backStackEntry != null) {
                    NavDestination node = backStackEntry.getDestination();
                    if (node.getId() == R.id.watchLaterFragment) {
                        boolean selectionMode;
                        // adapter is read directly from the fragment; if it is still null, the
                        // Kotlin lateinit check below throws, so the press never reaches either
                        // branch.
                        MediaListAdapter adapter = fragment.adapter;

                        if (adapter != null) {
                            selectionMode = adapter.selectionMode;
                        } else {
                            // throwUninitializedPropertyAccessException is followed by throw null, so a null adapter always
                            // ends in an exception and never reaches the selectionMode read.
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }

                        if (selectionMode) {
                            fragment.resetSelection();
                        } else {
                            NavController navController = NavHostFragment.findNavController(fragment);
                            navController.popBackStack();
                        }
                    }
                }
                break;
            }
            case 4: {
                // Case 4 follows case 0's shape: with no activity nothing happens, and with an
                // activity the AppUtils flag chooses between an ad and the guarded pop.
                FacebookFragment fragment = (FacebookFragment) currentTarget;
                FragmentActivity act = fragment.getActivity();
                if (act != null) {
                    if (AppUtils.facebookBackAdEnabled) {
                        InterstitialAdHelper adHelper = new InterstitialAdHelper(act);

                        String adUnitId = act.getString(2132017197);
                        Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(...)");

                        String placement = "web_back";
                        // The second constructor argument here matches this case's kind, but case
                        // 0 passes 1 and case 13 passes 22, so that number does not track kind.
                        DispatchFunction0 adCallback = new DispatchFunction0(fragment, 4);
                        adHelper.showAd(adUnitId, placement, adCallback, new ProviderFactory(9));
                    } else {
                        NavController navController = NavHostFragment.findNavController(fragment);

                        NavBackStackEntry navBackStackEntry = navController.getCurrentBackStackEntry();

                        if (navBackStackEntry != null) {
                            NavDestination node = navBackStackEntry.getDestination();
                            if (node.getId() == R.id.facebookFragment) {
                                NavController navController1 = NavHostFragment.findNavController(fragment);
                                navController1.popBackStack();
                            }
                        }
                    }
                }
                break;
            }
            case 5: {
                // Case 5 is the same as case 4, with its own AppUtils flag, its own destination id
                // and DispatchFunction0(fragment, 5).
                InstagramFragment fragment = (InstagramFragment) currentTarget;
                FragmentActivity act = fragment.getActivity();
                if (act != null) {
                    if (AppUtils.instagramBackAdEnabled) {
                        InterstitialAdHelper adHelper = new InterstitialAdHelper(act);

                        String adUnitId = act.getString(2132017197);
                        Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(...)");

                        String placement = "web_back";
                        DispatchFunction0 adCallback = new DispatchFunction0(fragment, 5);
                        adHelper.showAd(adUnitId, placement, adCallback, new ProviderFactory(9));
                    } else {
                        NavController navController = NavHostFragment.findNavController(fragment);

                        NavBackStackEntry navBackStackEntry = navController.getCurrentBackStackEntry();

                        if (navBackStackEntry != null) {
                            NavDestination node = navBackStackEntry.getDestination();
                            if (node.getId() == R.id.instagramFragment) {
                                NavController navController1 = NavHostFragment.findNavController(fragment);
                                navController1.popBackStack();
                            }
                        }
                    }
                }
                break;
            }
            case 6: {
                TikTakFragment fragment = (TikTakFragment) currentTarget;
                FragmentActivity act = fragment.getActivity();
                if (act != null) {
                    // Case 6 has no AppUtils flag: whenever an activity exists the ad is
                    // requested, and this handler has no popBackStack() fallback of its own.
                    InterstitialAdHelper adHelper = new InterstitialAdHelper(act);
                    String adUnitId = act.getString(2132017197);
                    Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(...)");

                    String placement = "web_back";
                    DispatchFunction0 adCallback = new DispatchFunction0(fragment, 6);
                    adHelper.showAd(adUnitId, placement, adCallback, new ProviderFactory(9));
                }
                break;
            }
            case 7: {
                WebFragment fragment = (WebFragment) currentTarget;
                // Case 7 logs the event on every press, before anything else runs, including
                // presses that only step back in the web view's history.
                String eventName = "back_web_view";
                fragment.logEvent(eventName);
                WebBinding binding = fragment.binding;

                // binding is a Kotlin lateinit property: a null value throws the
                // uninitialized-property exception named "binding" before the web view is touched.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                WebView webView = binding.webView;
                // Web history is used up before the screen itself is left. Example: after loading
                // page A and then page B in the web view, the first press returns to A; the next
                // press finds canGoBack() false and goes to the ad or pop branch.
                boolean canGoBack = webView.canGoBack();
                if (canGoBack) {
                    // binding is read and null-checked again, not reused from above, before
                    // goBack() is called.
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    webView = binding.webView;
                    webView.goBack();
                } else {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        if (AppUtils.webBackAdEnabled) {
                            InterstitialAdHelper adHelper = new InterstitialAdHelper(activity);
                            String adUnitId = activity.getString(2132017197);
                            Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(...)");

                            String placement = "web_back";
                            // Only this case passes a WebBackAction as the third showAd argument;
                            // the other web cases pass DispatchFunction0.
                            WebBackAction adCallback = new WebBackAction(fragment, 0);
                            adHelper.showAd(adUnitId, placement, adCallback, new ProviderFactory(9));

                        } else {
                            NavController navController = NavHostFragment.findNavController(fragment);

                            NavBackStackEntry navBackStackEntry = navController.getCurrentBackStackEntry();

                            if (navBackStackEntry != null) {
                                NavDestination node = navBackStackEntry.getDestination();
                                if (node.getId() == R.id.webF) {
                                    NavController navController1 = NavHostFragment.findNavController(fragment);

                                    navController1.popBackStack();
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 9: {
                // Case 9 delegates the whole press: target must be a Kotlin one-argument function,
                // and it receives this callback object itself. Its return value is ignored.
                Function1 onBackPressed = (Function1) currentTarget;
                onBackPressed.invoke(this);
                break;
            }

            case 10: {
                // Case 10 follows case 3's pattern: with the adapter in selection mode, back calls
                // resetList, and it pops only once selectionMode reads false.
                BookmarkFragment fragment = (BookmarkFragment) currentTarget;
                NavController navController = NavHostFragment.findNavController(fragment);

                NavBackStackEntry navBackStackEntry = navController.getCurrentBackStackEntry();
                if (navBackStackEntry != null) {
                    NavDestination node = navBackStackEntry.getDestination();
                    if (node.getId() == R.id.bookmarkFragment) {
                        MediaListAdapter adapter = fragment.adapter;
                        boolean selectionMode;
                        if (adapter != null) {
                            selectionMode = adapter.selectionMode;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }

                        if (selectionMode) {
                            fragment.resetList();
                        } else {
                            NavController navController1 = NavHostFragment.findNavController(fragment);

                            navController1.popBackStack();
                        }
                    }
                }
                break;
            }
            case 11: {
                // Case 11 is the plain pattern, with no ad and no activity check.
                FeedbackFragment fragment = (FeedbackFragment) currentTarget;
                NavController navController = NavHostFragment.findNavController(fragment);

                NavBackStackEntry navBackStackEntry = navController.getCurrentBackStackEntry();
                if (navBackStackEntry != null) {
                    NavDestination node = navBackStackEntry.getDestination();
                    if (node.getId() == R.id.feedbackFragment) {
                        NavController navController1 = NavHostFragment.findNavController(fragment);

                        navController1.popBackStack();
                    }
                }
                break;
            }

            case 12: {
                // Case 12 follows the same selection-first order as cases 3 and 10, calling
                // resetHistory instead.
                HistoryFragment fragment = (HistoryFragment) currentTarget;
                NavController navController = NavHostFragment.findNavController(fragment);

                NavBackStackEntry navBackStackEntry = navController.getCurrentBackStackEntry();
                if (navBackStackEntry != null) {
                    NavDestination node = navBackStackEntry.getDestination();
                    if (node.getId() == R.id.historyFragment) {
                        MediaListAdapter adapter = fragment.adapter;
                        boolean selectionMode;
                        if (adapter != null) {
                            selectionMode = adapter.selectionMode;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }

                        if (selectionMode) {
                            fragment.resetHistory();
                        } else {
                            NavController navController1 = NavHostFragment.findNavController(fragment);

                            navController1.popBackStack();
                        }
                    }
                }
                break;
            }
            case 13: {
                // Case 13 uses its own placement, "how_to_down", and its own flag, and passes
                // DispatchFunction0(fragment, 22); otherwise it is shaped like case 0.
                HowToDownloadFragment fragment = (HowToDownloadFragment) currentTarget;
                FragmentActivity act = fragment.getActivity();
                if (act != null) {
                    if (AppUtils.howToDownloadBackAdEnabled) {
                        InterstitialAdHelper adHelper = new InterstitialAdHelper(act);

                        String adUnitId = act.getString(2132017197);
                        Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(...)");

                        String placement = "how_to_down";
                        DispatchFunction0 adCallback = new DispatchFunction0(fragment, 22);
                        adHelper.showAd(adUnitId, placement, adCallback, new ProviderFactory(9));
                    } else {
                        NavController navController = NavHostFragment.findNavController(fragment);

                        NavBackStackEntry navBackStackEntry = navController.getCurrentBackStackEntry();
                        if (navBackStackEntry != null) {
                            NavDestination node = navBackStackEntry.getDestination();
                            if (node.getId() == R.id.howToDownloadFragment) {
                                NavController navController1 = NavHostFragment.findNavController(fragment);

                                navController1.popBackStack();
                            }
                        }
                    }
                }
                break;
            }
            case 14: {
                // Case 14 never calls popBackStack(), even when the destination matches.
                IntroductionFragment fragment = (IntroductionFragment) currentTarget;
                NavController currentController = NavHostFragment.findNavController(fragment);

                NavBackStackEntry backStackEntry = currentController.getCurrentBackStackEntry();

                if (backStackEntry != null) {
                    NavDestination node = backStackEntry.getDestination();
                    // On this destination back closes the whole activity instead of calling popBackStack().
                    // If the activity is null, the press is dropped.
                    if (node.getId() == R.id.introductionFragment) {
                        FragmentActivity act = fragment.getActivity();
                        if (act != null) {
                            act.finish();
                        }
                    }
                }
                break;
            }

            case 15: {
                LanguageFragment fragment = (LanguageFragment) currentTarget;
                NavController currentController = NavHostFragment.findNavController(fragment);

                NavBackStackEntry navBackStackEntry = currentController.getCurrentBackStackEntry();
                if (navBackStackEntry != null) {
                    NavDestination node = navBackStackEntry.getDestination();
                    if (node.getId() == R.id.languageFragment) {
                        // NavOptions arguments in order: singleTop false, restoreState false, pop
                        // up to languageFragment, inclusive true, saveState false, then four -1
                        // animation ids meaning no custom animations. These options are used only
                        // by the splash navigation below.
                        NavOptions navOptions = new NavOptions(false, false, R.id.languageFragment, true, false, -1, -1, -1, -1);
                        BaseBundle baseBundle = fragment.getArguments();
                        // BaseBundle.getBoolean returns false for a missing key, so fromSplashArg
                        // is null only when the fragment has no arguments at all. A bundle without
                        // the key falls through to popBackStack().
                        Boolean fromSplashArg = baseBundle != null ? baseBundle.getBoolean("fromSplash") : null;

                        // The flag is read again from a fresh getArguments() call, and that second
                        // read is what decides. Example: arguments {fromSplash=true} navigate to
                        // splashFragment, removing languageFragment from the stack;
                        // {fromSplash=false} or no arguments fall through to popBackStack().
                        if (fromSplashArg != null) {
                            baseBundle = fragment.getArguments();
                            if (baseBundle != null) {
                                boolean fromSplash = baseBundle.getBoolean("fromSplash");
                                if (fromSplash) {
                                    NavController navController = NavHostFragment.findNavController(fragment);

                                    navController.navigate(R.id.splashFragment, null, navOptions);
                                    // return instead of break; nothing follows the switch, so the
                                    // effect is the same.
                                    return;
                                }
                            }
                        }

                        NavController navController = NavHostFragment.findNavController(fragment);
                        navController.popBackStack();
                    }
                }
                break;
            }

            case 16: {
                // Case 16: a press on any tab other than home switches tabs instead of leaving;
                // only on home does it go on toward exiting.
                HostFragment fragment = (HostFragment) currentTarget;

                Fragment currentFragment = fragment.currentFragment;

                // Intrinsics.areEqual is a null-safe equals, so the home branch is also taken when
                // both currentFragment and homeFragment are null.
                if (Intrinsics.areEqual(currentFragment, fragment.homeFragment)) {
                    NavController navController = NavHostFragment.findNavController(fragment);
                    NavBackStackEntry navBackStackEntry = navController.getCurrentBackStackEntry();
                    if (navBackStackEntry != null) {
                        NavDestination node = navBackStackEntry.getDestination();
                        // The exit path runs only when node.getId() equals R.id.splashFragment. With any
                        // other value the press is dropped, even on the home tab.
                        if (node.getId() == R.id.splashFragment) {

                            // With the exit ad enabled, exiting is left to
                            // DispatchFunction0(fragment, 25), passed in the fourth position. If
                            // the activity is null, nothing happens, and showExitSheet is not called
                            // either.
                            if (AppUtils.exitAdEnabled) {
                                FragmentActivity activity = fragment.getActivity();
                                if (activity != null) {
                                    InterstitialAdHelper adHelper = new InterstitialAdHelper(activity);

                                    String adUnitId = activity.getString(2132017197);
                                    Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(...)");

                                    String placement = "exit";

                                    // ProviderFactory(9) is passed third and
                                    // DispatchFunction0(fragment, 25) fourth, the same order as
                                    // case 1.
                                    adHelper.showAd(adUnitId, placement, new ProviderFactory(9), new DispatchFunction0(fragment, 25));
                                }

                            } else {
                                fragment.showExitSheet();
                            }
                        }
                    }
                } else {
                    // Runs without any back-stack check, whatever the current destination is.
                    fragment.selectTab(1);
                }
                break;
            }

            case 17: {
                NewPremiumFragment fragment = (NewPremiumFragment) currentTarget;
                NavController currentController = NavHostFragment.findNavController(fragment);

                NavBackStackEntry backStackEntry = currentController.getCurrentBackStackEntry();
                // Boxed so that "no back-stack entry" can be told apart from any real id. The
                // comparisons below check for null before unboxing.
                Integer currentDestinationId = null;

                if (backStackEntry != null) {
                    NavDestination node = backStackEntry.getDestination();
                    currentDestinationId = node.getId();
                }

                if (currentDestinationId != null && currentDestinationId == R.id.premiumFragment) {
                    BaseBundle arguments = fragment.getArguments();
                    // A missing "isFromSplash" key reads as false, so only screens opened with
                    // that flag set to true are routed onward. All others fall through to popBackStack().
                    if (arguments != null && arguments.getBoolean("isFromSplash", false)) {
                        // Logged once, before any of the three navigations below, whichever one is
                        // chosen.
                        fragment.logEvent("premium_to_language");
                        NavOptions navOptions;
                        NavController navController;

                        // Pops up to and including premiumFragment, so the premium screen is
                        // removed from the stack before the next destination is pushed.
                        navOptions = new NavOptions(false, false, R.id.premiumFragment, true, false, -1, -1, -1, -1);

                        // Routing: with both language flags off, showIntroFullNativeAd picks
                        // nav_on_boarding over splashFragment. Example: languageScreenEnabled
                        // false and languageAdEnabled true skip this block and navigate to
                        // nav_language with both flags set to true.
                        if (!AppUtils.languageScreenEnabled && !AppUtils.languageAdEnabled) {
                            if (AppUtils.showIntroFullNativeAd) {
                                navController = NavHostFragment.findNavController(fragment);

                                navController.navigate(
                                        R.id.nav_on_boarding,
                                        BundleKt.bundleOf(new Pair("fromSplash", Boolean.valueOf(true))),
                                        navOptions
                                );
                                return;
                            }
                            navController = NavHostFragment.findNavController(fragment);

                            navController.navigate(R.id.splashFragment, null, navOptions);
                            return;
                        }
                        navController = NavHostFragment.findNavController(fragment);

                        navController.navigate(
                                R.id.nav_language,
                                BundleKt.bundleOf(
                                        new Pair("isFromSplashOrCategory", Boolean.valueOf(true)),
                                        new Pair("fromSplash", Boolean.valueOf(true))),
                                navOptions
                        );
                        return;
                    }
                }

                // Both branches call popBackStack(), so unlike most other cases, popBackStack() here is not gated on the
                // destination matching premiumFragment.
                if (currentDestinationId == null || currentDestinationId != R.id.premiumFragment) {
                    NavController navController = NavHostFragment.findNavController(fragment);
                    navController.popBackStack();
                } else {
                    NavController navController = NavHostFragment.findNavController(fragment);
                    navController.popBackStack();
                }
                break;
            }
            case 18: {
                // Case 18 checks against premiumOldFragment, not premiumFragment, and otherwise is
                // the plain pop.
                PremiumFragment fragment = (PremiumFragment) currentTarget;
                NavController currentController = NavHostFragment.findNavController(fragment);

                NavBackStackEntry backStackEntry = currentController.getCurrentBackStackEntry();

                if (backStackEntry != null) {
                    NavDestination node = backStackEntry.getDestination();
                    if (node.getId() == R.id.premiumOldFragment) {
                        NavController navController = NavHostFragment.findNavController(fragment);
                        navController.popBackStack();
                    }
                }
                break;
            }


            case 19: {
                // Case 19 runs case 17's logic, but compares against a raw numeric destination id
                // rather than an R.id constant, and uses that same id as the popUpTo target below.
                YearlyPremiumFragment fragment = (YearlyPremiumFragment) currentTarget;
                NavController currentController = NavHostFragment.findNavController(fragment);

                NavBackStackEntry backStackEntry = currentController.getCurrentBackStackEntry();
                Integer currentDestinationId = null;

                if (backStackEntry != null) {
                    NavDestination node = backStackEntry.getDestination();
                    currentDestinationId = node.getId();
                }

                if (currentDestinationId != null && currentDestinationId == 2131362955) {
                    BaseBundle arguments = fragment.getArguments();
                    if (arguments != null && arguments.getBoolean("isFromSplash", false)) {
                        fragment.logEvent("premium_to_language");

                        NavOptions navOptions;
                        NavController navController;

                        navOptions = new NavOptions(false, false, 2131362955, true, false, -1, -1, -1, -1);

                        // Writes an info log of showIntroFullNativeAd on every routed press, just
                        // before the routing decision.
                        Log.i("dkljkldferer", "showIntroFullNativeAD: " + AppUtils.showIntroFullNativeAd);

                        if (!AppUtils.languageScreenEnabled && !AppUtils.languageAdEnabled) {
                            if (AppUtils.showIntroFullNativeAd) {
                                navController = NavHostFragment.findNavController(fragment);

                                navController.navigate(
                                        R.id.nav_on_boarding,
                                        BundleKt.bundleOf(new Pair("fromSplash", Boolean.valueOf(true))),
                                        navOptions
                                );
                                return;
                            }
                            navController = NavHostFragment.findNavController(fragment);

                            navController.navigate(R.id.splashFragment, null, navOptions);
                            return;
                        }
                        navController = NavHostFragment.findNavController(fragment);

                        navController.navigate(
                                R.id.nav_language,
                                BundleKt.bundleOf(
                                        new Pair("isFromSplashOrCategory", Boolean.valueOf(true)),
                                        new Pair("fromSplash", Boolean.valueOf(true))),
                                navOptions
                        );
                        return;
                    }
                }

                // Both branches call popBackStack(), so here too popBackStack() runs whether or not the destination
                // matched.
                if (currentDestinationId == null || currentDestinationId != 2131362955) {
                    NavController navController = NavHostFragment.findNavController(fragment);
                    navController.popBackStack();
                } else {
                    NavController navController = NavHostFragment.findNavController(fragment);
                    navController.popBackStack();
                }
                break;
            }

            case 20: {
                // Cases 20, 21, 22 and 24 are all the plain pattern, each checking its own
                // destination id.
                PinFragment fragment = (PinFragment) currentTarget;
                NavController currentController = NavHostFragment.findNavController(fragment);

                NavBackStackEntry backStackEntry = currentController.getCurrentBackStackEntry();

                if (backStackEntry != null) {
                    NavDestination node = backStackEntry.getDestination();
                    if (node.getId() == R.id.pinFragment) {
                        NavController navController = NavHostFragment.findNavController(fragment);
                        navController.popBackStack();
                    }
                }
                break;
            }
            case 21: {
                PinQuestionFragment fragment = (PinQuestionFragment) currentTarget;
                NavController currentController = NavHostFragment.findNavController(fragment);

                NavBackStackEntry backStackEntry = currentController.getCurrentBackStackEntry();
                if (backStackEntry != null) {
                    NavDestination node = backStackEntry.getDestination();
                    if (node.getId() == R.id.pinQuestionFragment) {
                        NavController navController = NavHostFragment.findNavController(fragment);
                        navController.popBackStack();
                    }
                }
                break;
            }
            case 22: {
                PrivateFolderFragment fragment = (PrivateFolderFragment) currentTarget;
                NavController currentController = NavHostFragment.findNavController(fragment);

                NavBackStackEntry backStackEntry = currentController.getCurrentBackStackEntry();

                if (backStackEntry != null) {
                    NavDestination node = backStackEntry.getDestination();
                    if (node.getId() == R.id.privateFolderFragment) {
                        NavController navController = NavHostFragment.findNavController(fragment);
                        navController.popBackStack();
                    }
                }
                break;
            }

            case 23: {
                // Case 23 logs its event only when the destination matches, and only then tries to
                // finish the activity.
                SelectCategoryFragment fragment = (SelectCategoryFragment) currentTarget;
                NavController currentController = NavHostFragment.findNavController(fragment);

                NavBackStackEntry backStackEntry = currentController.getCurrentBackStackEntry();
                if (backStackEntry != null) {
                    NavDestination node = backStackEntry.getDestination();
                    // The event is logged and the activity finished only on this destination. This
                    // screen never calls popBackStack().
                    if (node.getId() == R.id.selectCategoryFragment) {
                        fragment.logEvent("back_select_category");

                        FragmentActivity act = fragment.getActivity();
                        if (act != null) {
                            act.finish();
                        }
                    }
                }
                break;
            }

            case 24: {
                SettingsFragment fragment = (SettingsFragment) currentTarget;
                NavController currentController = NavHostFragment.findNavController(fragment);

                NavBackStackEntry backStackEntry = currentController.getCurrentBackStackEntry();

                if (backStackEntry != null) {
                    NavDestination node = backStackEntry.getDestination();
                    if (node.getId() == R.id.settingsFragment) {
                        NavController navController = NavHostFragment.findNavController(fragment);
                        navController.popBackStack();
                    }
                }
                break;
            }
            // Reached by kind 8, by negative values and by values above 24. target must then be a
            // NavController, or the cast throws ClassCastException.
            default: {
                // The navigation controller's own back callback
                ((NavController) currentTarget).popBackStack();
                break;
            }
        }
    }
}
