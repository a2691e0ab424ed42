/*
 * Dispatches one View click to one of several screen actions, chosen by actionId and performed on
 * target, which each action casts to the type it needs. Actions 0, 1 and 9 hand the click to a
 * fragment's back-press callback. Action 5 runs a function object, action 6 closes the shared
 * download popup, and action 8 applies and stores the chosen app language before navigating on.
 * Any other id runs the category-selection step. If a callback, adapter or preference store that
 * an action needs is still null, the click ends with an uninitialized-property error instead of
 * being skipped.
 */
package app.trending;

import kotlin.jvm.internal.Intrinsics;

import com.cytadex.videodownloader.database.downloadFile.DownloadFile;

import kotlin.jvm.functions.Function0;
import app.core.AppUtils;

import app.home.DownloadFragment;

import app.language.LanguageAdapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.fragmentUi.language.LanguageFragment;
import com.cytadex.videodownloader.fragmentUi.privateFolder.PrivateFolderFragment;
import com.cytadex.videodownloader.fragmentUi.selectCategory.SelectCategoryFragment;
import com.cytadex.videodownloader.fragmentUi.trending.TrendingFragment;
import com.cytadex.videodownloader.fragmentUi.videoPlayer.VideoPlayerFragment;

import java.util.Locale;

import app.util.LanguageList;

import prefs.PreferenceStore;
import app.language.model.LanguageItem;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.NavOptions;

import androidx.navigation.fragment.NavHostFragment;

// actionId selects which click action this listener performs on its target
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; ids with no case of their own, such as 2, 3, 4 or 7, fall to
     * the category-selection default.
     */
    public final int actionId;
    /**
     * Cast in onClick to the type the chosen action expects, so pairing an id with a target of
     * another type fails with ClassCastException on click.
     */
    public final Object target;

    /**
     * This form always uses action 6 with the host as the target. The downloadFile argument is not kept.
     */
    public ClickActionListener(DownloadFragment host, DownloadFile downloadFile) {
        this.actionId = 6;
        this.target = host;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns or throws, so no case falls through into the next.
        switch (this.actionId) {
            case 0:
                TrendingFragment trendingFragment = (TrendingFragment) this.target;
                trendingFragment.logEvent("back_press_trending");
                // The callback must be set before the first click; when it is null the click
                // throws rather than doing nothing.
                BackPressAction trendingCallback = trendingFragment.onBackPressedCallback;
                if (trendingCallback != null) {
                    trendingCallback.handleBack();
                    return;
                } else {
                    Intrinsics.throwUninitializedProperty("onBackPressedCallback");
                    throw null;
                }
            case 1:
                VideoPlayerFragment videoPlayerFragment = (VideoPlayerFragment) this.target;
                videoPlayerFragment.logEvent("back_press_video_player");
                BackPressAction playerCallback = videoPlayerFragment.onBackPressedCallback;
                if (playerCallback != null) {
                    playerCallback.handleBack();
                    return;
                } else {
                    Intrinsics.throwUninitializedProperty("onBackPressedCallback");
                    throw null;
                }
            case 5:
                ((Function0) this.target).invoke();
                return;
            case 6:
                DownloadFragment downloadFragment = (DownloadFragment) this.target;
                // The popup sits in a static field shared across screens and may be null when no
                // menu is open, so it is dismissed only when present.
                PopupWindow popupWindow = LanguageList.downloadMenuPopup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                downloadFragment.getClass();
                return;
            case 8:
                LanguageFragment languageFragment = (LanguageFragment) this.target;
                languageFragment.logEvent("done_language");
                // Pops the back stack up to and including the language destination, so back from
                // the next screen does not return here; the -1 values leave every enter and exit
                // animation unset.
                NavOptions navOptions = new NavOptions(false, false, R.id.nav_language, true, false, -1, -1, -1, -1);
                LanguageAdapter languageAdapter = languageFragment.adapter;
                if (languageAdapter != null) {
                    // A selectedPosition of -1 means nothing was picked; only a real selection
                    // changes the locale.
                    if (languageAdapter.selectedPosition != -1) {
                        Log.i("fdskljferere", "if: " + AppUtils.showOnboarding);
                        Bundle arguments = languageFragment.getArguments();
                        // logs whether arguments were passed at all
                        boolean hasArguments = arguments != null;
                        Log.i("fdskljferere", "fromSplash: " + hasArguments);
                        Bundle splashArguments = languageFragment.getArguments();
                        // Missing arguments count as not coming from splash, so fromSplash is
                        // false.
                        boolean fromSplash = splashArguments != null ? splashArguments.getBoolean("fromSplash") : false;
                        Log.i("fdskljferere", "fromSplash 2: " + fromSplash);
                        LanguageAdapter selectedAdapter = languageFragment.adapter;
                        if (selectedAdapter != null) {
                            // For selectedPosition 2, the item at index 2 of the adapter's current
                            // list supplies the language code that builds this Locale and is saved
                            // below.
                            Locale locale = new Locale(((LanguageItem) selectedAdapter.differ.getCurrentList().get(selectedAdapter.selectedPosition)).code);
                            Locale.setDefault(locale);
                            Configuration configuration = languageFragment.getResources().getConfiguration();
                            configuration.setLocale(locale);
                            // Updates the fragment's resources in place, so strings resolved after
                            // this point use the new locale.
                            languageFragment.getResources().updateConfiguration(configuration, languageFragment.getResources().getDisplayMetrics());
                            // The code is written to this shared preferences file and then to the
                            // PreferenceStore, so readers of either see the same language.
                            languageFragment.requireContext().getSharedPreferences("all_video_downloader_preference", 0).edit().putString("appLanguage", ((LanguageItem) selectedAdapter.differ.getCurrentList().get(selectedAdapter.selectedPosition)).code).apply();
                            PreferenceStore preferenceStore = languageFragment.sharePref;
                            if (preferenceStore != null) {
                                LanguageAdapter storedAdapter = languageFragment.adapter;
                                if (storedAdapter != null) {
                                    preferenceStore.putString("appLanguage", ((LanguageItem) storedAdapter.differ.getCurrentList().get(storedAdapter.selectedPosition)).code);
                                    // Onboarding comes next only when the global flag is on and
                                    // the arguments carry fromSplash true; in every other case
                                    // control falls to the home branch.
                                    if (AppUtils.showOnboarding && languageFragment.getArguments() != null) {
                                        Bundle onboardingArguments = languageFragment.getArguments();
                                        if (onboardingArguments == null ? false : onboardingArguments.getBoolean("fromSplash")) {
                                            NavHostFragment.findNavController(languageFragment).navigate(R.id.nav_on_boarding, null, navOptions);
                                            Activity activity = languageFragment.getActivity();
                                            if (activity != null) {
                                                // Recreating rebuilds the activity, so views already
                                                // on screen reload their resources with the new
                                                // configuration.
                                                activity.recreate();
                                                return;
                                            }
                                            return;
                                        }
                                    }
                                    // Without an attached activity the click saves the language
                                    // but neither navigates nor recreates.
                                    if (languageFragment.getActivity() != null) {
                                        NavHostFragment.findNavController(languageFragment).navigate(R.id.nav_home, null, navOptions);
                                        Activity homeActivity = languageFragment.getActivity();
                                        if (homeActivity != null) {
                                            homeActivity.recreate();
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                Intrinsics.throwUninitializedProperty("adapter");
                                throw null;
                            }
                            Intrinsics.throwUninitializedProperty("sharePref");
                            throw null;
                        }
                        Intrinsics.throwUninitializedProperty("adapter");
                        throw null;
                    }
                    Log.i("fdskljferere", "else: " + AppUtils.showOnboarding);
                    // With no selection the locale stays as it was and only navigation happens.
                    if (AppUtils.showOnboarding) {
                        NavHostFragment.findNavController(languageFragment).navigate(R.id.nav_on_boarding, null, navOptions);
                        return;
                    }
                    NavHostFragment.findNavController(languageFragment).navigate(R.id.nav_home, null, navOptions);
                    // After moving home the back-press callback also runs, and it must be set or
                    // the click throws.
                    BackPressAction languageCallback = languageFragment.onBackPressedCallback;
                    if (languageCallback != null) {
                        languageCallback.handleBack();
                        return;
                    } else {
                        Intrinsics.throwUninitializedProperty("onBackPressedCallback");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedProperty("adapter");
                throw null;
            case 9:
                // Unlike actions 0 and 1, this path logs no event before running the callback.
                BackPressAction folderCallback = ((PrivateFolderFragment) this.target).onBackPressedCallback;
                if (folderCallback != null) {
                    folderCallback.handleBack();
                    return;
                } else {
                    Intrinsics.throwUninitializedProperty("onBackPressedCallback");
                    throw null;
                }
            default:
                SelectCategoryFragment selectCategoryFragment = (SelectCategoryFragment) this.target;
                selectCategoryFragment.logEvent("next_select_category");
                NavBackStackEntry currentEntry = NavHostFragment.findNavController(selectCategoryFragment).getCurrentBackStackEntry();
                // The step is skipped when the category screen is no longer the current
                // destination, for example after an earlier click already moved home, so the flag
                // is not rewritten and no second navigation starts.
                if (currentEntry != null && currentEntry.getDestination().getId() == R.id.selectCategoryFragment) {
                    PreferenceStore sharePref = selectCategoryFragment.sharePref;
                    // The preference store must be set; otherwise the click throws before any
                    // navigation.
                    if (sharePref != null) {
                        sharePref.putBoolean("isSelectCategory", true);
                        // Then home; the category screen leaves the back stack.
                        NavHostFragment.findNavController(selectCategoryFragment).navigate(R.id.nav_home, null,
                                new NavOptions(false, false, R.id.nav_select_category, true, false, -1, -1, -1, -1));
                        return;
                    } else {
                        Intrinsics.throwUninitializedProperty("sharePref");
                        throw null;
                    }
                }
                return;
        }
    }

    /**
     * Takes any target and id; the caller must make the target match the type that the id's case
     * casts to.
     */
    public ClickActionListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }
}
