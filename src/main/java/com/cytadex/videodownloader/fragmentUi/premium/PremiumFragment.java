/*
 * Shows a premium screen that changes the host window's system bars while it is on screen and sets
 * them to fixed values when its view goes away. onCreateView checks six child views and builds a
 * PremiumBinding. onViewCreated uses that binding to attach listeners to the close, purchase and
 * secondary buttons, and registers a back callback. onViewCreated also makes the status bar
 * transparent and sets UI bits and the navigation bar color. onDestroyView applies the other set
 * of values, so both methods must be changed together.
 */
package com.cytadex.videodownloader.fragmentUi.premium;

import kotlin.jvm.internal.Intrinsics;

import base.BaseFragment;
import androidx.core.content.ContextCompat;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBindings;

import app.state.PremiumFragmentClickListener;

import app.trending.BackPressAction;

import app.videolist.MenuClickListener;

import viewbinding.PremiumBinding;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.cytadex.videodownloader.activity.MainActivity;

public final class PremiumFragment extends BaseFragment {
   /**
    * Assigned in onCreateView; onViewCreated reads it three times and throws if it is still null.
    */
   public PremiumBinding binding;
   public BackPressAction onBackPressedCallback;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflated with no parent, so the container argument plays no part in layout parameters.
      View view = this.getLayoutInflater().inflate(2131558486, null, false);
      // Every required child view is looked up in turn; the id of the first missing one is reported
      int id = 2131362213;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362213);
      if (imageView != null) {
         id = 2131362261;
         if ((ImageView) ViewBindings.findChildViewById(view, 2131362261) != null) {
            id = 2131362757;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362757) != null) {
               id = 2131362811;
               TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362811);
               if (textView != null) {
                  id = 2131362820;
                  TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362820);
                  if (textView2 != null) {
                     id = 2131362872;
                     if ((TextView) ViewBindings.findChildViewById(view, 2131362872) != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        // Only three of the six checked views are kept; the trailing 20 is passed
                        // to PremiumBinding unchanged.
                        this.binding = new PremiumBinding(root, imageView, textView, textView2, 20);
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                     }
                  }
               }
            }
         }
      }

      // id names the first view whose lookup returned null.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         // Undoes onViewCreated with fixed values rather than saved ones, so whatever bar styling
         // the host had before this screen is not brought back.
         activity.getWindow().clearFlags(67108864);
         activity.getWindow().addFlags(Integer.MIN_VALUE);
         // The system UI bits depend on the SDK level: from API 26 one value is set, below it
         // every bit is cleared.
         if (Build.VERSION.SDK_INT >= 26) {
            activity.getWindow().getDecorView().setSystemUiVisibility(8208);
         } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
         }

         // One color resource goes to both bars; the status bar color is resolved through
         // ResourcesCompat with a null theme.
         activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, 2131100539));
         Window window = activity.getWindow();
         Resources resources = activity.getResources();
         window.setStatusBarColor(ResourcesCompat.getColor(resources, 2131100539, null));
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      Activity activity = this.getActivity();
      if (activity != null) {
         // Same flag calls as onDestroyView; only the UI bits, navigation color and status bar
         // color differ.
         activity.getWindow().clearFlags(67108864);
         activity.getWindow().addFlags(Integer.MIN_VALUE);
         if (Build.VERSION.SDK_INT >= 26) {
            activity.getWindow().getDecorView().setSystemUiVisibility(1040);
         } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
         }

         activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, 2131099687));
         // A color of 0 has zero alpha, so the status bar is fully transparent while this screen
         // shows.
         activity.getWindow().setStatusBarColor(0);
      }

      FragmentActivity fragmentActivity = this.getActivity();
      if (fragmentActivity != null) {
         // The cast requires the host to be MainActivity; any other FragmentActivity throws
         // ClassCastException here.
         MainActivity mainActivity = (MainActivity) fragmentActivity;
         PremiumBinding closeBinding = this.binding;
         if (closeBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
         }
         ((ImageView) closeBinding.closeButton).setOnClickListener(new PremiumFragmentClickListener(this, 0));
         PremiumBinding purchaseBinding = this.binding;
         if (purchaseBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
         }
         ((TextView) purchaseBinding.purchaseButton).setOnClickListener(new MenuClickListener(11, this, mainActivity));
         PremiumBinding secondaryBinding = this.binding;
         if (secondaryBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
         }
         ((TextView) secondaryBinding.secondaryButton).setOnClickListener(new PremiumFragmentClickListener(this, 1));
      }

      // Created per view and tied to the view lifecycle owner, so the dispatcher removes it when
      // this view is destroyed.
      this.onBackPressedCallback = new BackPressAction(this, 18);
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
