/*
 * Shows a language picker list with one ad slot, and wires the done button and back handling.
 * onCreateView inflates the layout and stores a LanguageBinding, which onViewCreated reads through
 * the binding field. onViewCreated must therefore run afterwards, since every read throws an
 * uninitialized-property error while binding is null. onViewCreated chooses a banner or native ad
 * from AppUtils flags and builds the adapter over the shared preference file. It then submits the
 * full language list and writes "en" as appLanguage when the device language has no entry and no
 * language is saved yet.
 */
package com.cytadex.videodownloader.fragmentUi.language;

import app.actions.DispatchFunction0;

import app.ads.BannerAdLoader;
import app.ads.NativeAdSection;

import base.BaseFragment;
import binding.LanguageBinding;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppUtils;

import app.util.LanguageList;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;
import app.language.LanguageAdapter;

import app.language.model.LanguageItem;

import prefs.PreferenceStore;

import app.trending.BackPressAction;
import app.trending.ClickActionListener;

import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.cytadex.videodownloader.activity.MainActivity;

import java.util.ArrayList;
import java.util.Locale;

public final class LanguageFragment extends BaseFragment {
   /**
    * Assigned only in onCreateView; each later read checks for null and throws through Intrinsics
    * if the view was never created.
    */
   public LanguageBinding binding;
   /**
    * Created in onViewCreated and registered against the view lifecycle owner, so the dispatcher
    * drops it when this view is destroyed.
    */
   public BackPressAction onBackPressedCallback;
   /**
    * Built in onViewCreated; its selectedPosition is forced to -2 when the screen is opened with
    * isFromSplashOrCategory set.
    */
   public LanguageAdapter adapter;
   /**
    * Used here only to test for and seed the appLanguage key.
    */
   public PreferenceStore sharePref;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflated with no parent, so the container argument is unused and the root's layout_
      // attributes are not resolved against it.
      View view = this.getLayoutInflater().inflate(2131558482, null, false);
      // Every required child view is looked up in turn; the id of the first missing one is reported
      int id = 2131361907;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131361907);
      if (adContainer != null) {
         id = 2131361928;
         ConstraintLayout bannerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131361928);
         if (bannerLayout != null) {
            id = 2131361996;
            ConstraintLayout nativeAdLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131361996);
            if (nativeAdLayout != null) {
               id = 2131362152;
               FrameLayout nativeAdFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362152);
               if (nativeAdFrame != null) {
                  id = 2131362243;
                  TextView doneButton = (TextView) ViewBindings.findChildViewById(view, 2131362243);
                  if (doneButton != null) {
                     id = 2131362278;
                     // This view must exist but is not passed to the binding; the shimmer layout
                     // and the second LinearLayout below are treated the same way.
                     if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362278) != null) {
                        id = 2131362650;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362650);
                        if (recyclerView != null) {
                           id = 2131362684;
                           if ((ShimmerFrameLayout) ViewBindings.findChildViewById(view, 2131362684) != null) {
                              id = 2131362789;
                              if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362789) != null) {
                                 id = 2131362852;
                                 TextView nativeAdText = (TextView) ViewBindings.findChildViewById(view, 2131362852);
                                 if (nativeAdText != null) {
                                    // The root is cast directly, so a layout whose root is not a
                                    // ConstraintLayout would throw ClassCastException here.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    this.binding = new LanguageBinding(root, adContainer, bannerLayout, nativeAdLayout,
                                          nativeAdFrame, doneButton, recyclerView, nativeAdText);
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    return root;
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; id still holds that view's id, so the message
      // names the first missing child.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.sharePref = new PreferenceStore(this.requireContext());
      FragmentActivity activity = this.getActivity();
      // Not used by the ad code; it serves as the counter for the language scan further down.
      int index = 0;
      if (activity != null) {
         // The banner takes precedence. When showBannerAd is set, the native block is hidden and
         // adEnabled is never read, so at most one ad container is made visible.
         if (AppUtils.showBannerAd) {
            LanguageBinding currentBinding = this.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedProperty("binding");
               throw null;
            }
            currentBinding.nativeAdLayout.setVisibility(View.GONE);
            BannerAdLoader bannerAdLoader = new BannerAdLoader(activity, "langvg_frg");
            LanguageBinding bannerBinding = this.binding;
            if (bannerBinding == null) {
               Intrinsics.throwUninitializedProperty("binding");
               throw null;
            }
            BannerAdLoader.loadBanner(bannerAdLoader, bannerBinding.bannerLayout, AppUtils.bannerAdUnitId);
         } else {
            LanguageBinding currentBinding = this.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedProperty("binding");
               throw null;
            }
            currentBinding.bannerLayout.setVisibility(View.GONE);
            if (AppUtils.adEnabled) {
               LanguageBinding nativeBinding = this.binding;
               if (nativeBinding == null) {
                  Intrinsics.throwUninitializedProperty("binding");
                  throw null;
               }
               nativeBinding.nativeAdLayout.setVisibility(View.VISIBLE);
               // nativeAdIntro is a static slot on MainActivity shared across screens; after it is
               // cleared, a later visit goes through loadAd instead.
               NativeAd ad = MainActivity.nativeAdIntro;
               if (ad != null) {
                  // Show the ad that was loaded in advance, then release it
                  NativeAdSection nativeAdSection = new NativeAdSection(activity);
                  Intrinsics.checkNotNull(ad);
                  LanguageBinding adBinding = this.binding;
                  if (adBinding == null) {
                     Intrinsics.throwUninitializedProperty("binding");
                     throw null;
                  }
                  nativeAdSection.addAdView(ad, adBinding.nativeAdText, AppUtils.sectionId, AppUtils.accentColor,
                        AppUtils.backgroundColor, adBinding.nativeAdFrame, adBinding.nativeAdLayout);
                  MainActivity.nativeAdIntro = null;
               } else {
                  // No preloaded ad exists, so one is requested into the same views; the layout
                  // was already made visible above.
                  NativeAdSection nativeAdSection = new NativeAdSection(activity);
                  String adUnitId = AppUtils.adUnitId;
                  LanguageBinding adBinding = this.binding;
                  if (adBinding == null) {
                     Intrinsics.throwUninitializedProperty("binding");
                     throw null;
                  }
                  nativeAdSection.loadAd(adUnitId, adBinding.nativeAdText, AppUtils.sectionId, AppUtils.accentColor,
                        AppUtils.backgroundColor, adBinding.nativeAdFrame, adBinding.nativeAdLayout,
                        "language");
               }
            } else {
               LanguageBinding nativeBinding = this.binding;
               if (nativeBinding == null) {
                  Intrinsics.throwUninitializedProperty("binding");
                  throw null;
               }
               nativeBinding.nativeAdLayout.setVisibility(View.GONE);
            }
         }
      }

      // getBoolean returns false for a missing key, so the value is null only when there are no
      // arguments at all; both null and false leave the done button visible.
      BaseBundle arguments = this.getArguments();
      Boolean fromSplashOrCategory;
      if (arguments != null) {
         fromSplashOrCategory = arguments.getBoolean("isFromSplashOrCategory");
      } else {
         fromSplashOrCategory = null;
      }

      // Mode 0 is a private file; the adapter receives this file and a callback bound to this
      // fragment.
      SharedPreferences sharedPreferences = this.requireContext().getSharedPreferences("all_video_downloader_preference", 0);
      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
      this.adapter = new LanguageAdapter(sharedPreferences, new DispatchFunction0(this, 24));
      LanguageBinding listBinding = this.binding;
      if (listBinding == null) {
         Intrinsics.throwUninitializedProperty("binding");
         throw null;
      }
      listBinding.recyclerView.setAdapter(this.adapter);
      // Matches are collected only to test for emptiness. Example: device language "fr" with an
      // "fr" entry gives one match, so no default is written.
      ArrayList languages = LanguageList.getLanguages();
      ArrayList matchingLanguages = new ArrayList<>();
      int size = languages.size();

      while (index < size) {
         Object item = languages.get(index);
         index++;
         // The default locale is read again on every pass and compared with equals, so a code
         // differing only in case never matches.
         if (((LanguageItem) item).code.equals(Locale.getDefault().getLanguage())) {
            matchingLanguages.add(item);
         }
      }

      if (fromSplashOrCategory != null && fromSplashOrCategory) {
         LanguageBinding doneBinding = this.binding;
         if (doneBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
         }
         doneBinding.doneButton.setVisibility(View.INVISIBLE);
         LanguageAdapter languageAdapter = this.adapter;
         if (languageAdapter == null) {
            Intrinsics.throwUninitializedProperty("adapter");
            throw null;
         }
         // Set before the list is submitted, to a value that equals no list index.
         languageAdapter.selectedPosition = -2;
      }

      // Fall back to English when the device language is not in the list
      if (matchingLanguages.isEmpty()) {
         PreferenceStore preferenceStore = this.sharePref;
         if (preferenceStore == null) {
            Intrinsics.throwUninitializedProperty("sharePref");
            throw null;
         }
         // Only while no choice is saved, so reopening this screen keeps the user's language.
         if (!preferenceStore.preferences.contains("appLanguage")) {
            preferenceStore.putString("appLanguage", "en");
         }
      }

      LanguageAdapter languageAdapter = this.adapter;
      if (languageAdapter == null) {
         Intrinsics.throwUninitializedProperty("adapter");
         throw null;
      }
      // A fresh copy of the full list is submitted, not the filtered matches.
      languageAdapter.differ.submitList(LanguageList.getLanguages());
      LanguageBinding clickBinding = this.binding;
      if (clickBinding == null) {
         Intrinsics.throwUninitializedProperty("binding");
         throw null;
      }
      clickBinding.doneButton.setOnClickListener(new ClickActionListener(this, 8));
      // Each view creation makes a new callback; registering with the view lifecycle owner keeps
      // old ones from piling up.
      this.onBackPressedCallback = new BackPressAction(this, 15);
      FragmentActivity hostActivity = this.getActivity();
      if (hostActivity != null) {
         OnBackPressedDispatcher dispatcher = hostActivity.getOnBackPressedDispatcher();
         if (dispatcher != null) {
            LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
            BackPressAction callback = this.onBackPressedCallback;
            if (callback == null) {
               Intrinsics.throwUninitializedProperty("onBackPressedCallback");
               throw null;
            }
            dispatcher.addCallback(viewLifecycleOwner, callback);
         }
      }
   }
}
