/*
 * Turns a type code and two untyped values into one UI action that runs through
 * Function0.invoke(), with each branch casting the values to the classes it needs. Type 0 starts a
 * background job for a video player fragment on the IO dispatcher. Type 1 runs a download action
 * and then asks MainActivity for an in-app review. Types 4 and 5 pick a billing product from a
 * list, store it in the premium fragment's loader field, read it back to work out a price, and
 * fill the fragment's price and button texts. Every other type closes the shared progress dialog
 * and launches splash work.
 */
package app.ui.dispatch;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import app.activity.handlers.DownloadTaskAction;

import kotlinx.coroutines.Dispatchers;

import app.download.ProgressDialogHelper;

import com.android.billingclient.api.ProductDetails;

import kotlinx.coroutines.CoroutineStart;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;

import com.android.billingclient.api.ProductDetails.PricingPhases;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;

import tasks.FragmentSuspendBlock;

import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.premium.NewPremiumFragment;
import com.cytadex.videodownloader.fragmentUi.premium.YearlyPremiumFragment;
import com.cytadex.videodownloader.fragmentUi.splash.SplashFragment;
import com.cytadex.videodownloader.fragmentUi.videoPlayer.VideoPlayerFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


/**
 * Runs one invoke() body per type. first and second hold type-specific values that are cast
 * without checks, and any type other than 0, 1, 4 and 5 runs the splash branch.
 */
public final class BranchedAction implements Function0 {

    // Selects which action invoke() performs
    public final int type;

    /**
     * Primary value, read as obj2 in invoke(): a FragmentActivity for type 0 and the default
     * branch, a DownloadTaskAction for type 1, and the premium fragment for types 4 and 5.
     */
    public final Object first;

    /**
     * Secondary value, read as obj: the VideoPlayerFragment for type 0, the MainActivity for type
     * 1, a list of ProductDetails for types 4 and 5, and the SplashFragment for the default
     * branch.
     */
    public final Object second;

    /**
     * Stores the values as given, so a type that does not match the runtime classes of first and
     * second only shows up as a ClassCastException once invoke() runs.
     */
    public BranchedAction(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Dispatches on type with a switch, and each branch does its work on the calling thread. Type
     * 0 and the default branch hand further work to a coroutine scope tied to a lifecycle.
     */
    @Override
    public final Object invoke() {
        // Every branch returns unit.
        Unit unit = Unit.INSTANCE;
        // The names cross over: obj holds second and obj2 holds first, and every branch casts obj2
        // to its main receiver.
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.type) {
            case 0: {
                FragmentActivity activity = (FragmentActivity) obj2;
                VideoPlayerFragment fragment = (VideoPlayerFragment) obj;
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                // The job goes into the activity's lifecycle scope, so it is cancelled along with
                // that lifecycle, and it runs on the IO dispatcher rather than the main thread;
                // CoroutineStart.DEFAULT schedules it at once.
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) new DispatchingSuspendLambda(0, fragment, 0));
                return unit;
            }
            case 1: {
                DownloadTaskAction action = (DownloadTaskAction) obj2;
                MainActivity activity = (MainActivity) obj;
                // The action runs before the review request, so the review is asked for only after
                // invoke() returns normally; an exception from the action skips it.
                action.invoke();
                activity.requestInAppReview();
                return unit;
            }
            case 4: {
                NewPremiumFragment newPremiumFragment = (NewPremiumFragment) obj2;
                List list = (List) obj;
                Context context = newPremiumFragment.getActivity();
                // Nothing is updated when the fragment has no host activity or is not added,
                // because every text below is built with getString on that Context.
                if (context != null && newPremiumFragment.isAdded()) {
                    Iterator it = ((Iterable) list).iterator();
                    Object obj3;
                    // This is a linear search. The loop ends either by break with null after the
                    // last element or by the while test once a product id equals "weekly", which
                    // leaves the first such product in obj3.
                    do {
                        if (!it.hasNext()) {
                            obj3 = null;
                            break;
                        }
                        obj3 = it.next();
                    } while (!Intrinsics.areEqual(((ProductDetails) obj3).getProductId(), "weekly"));
                    ProductDetails product = (ProductDetails) obj3;
                    // The chosen product, or null when none matched, replaces any earlier value of
                    // loader before the code below reads it back.
                    newPremiumFragment.loader = product;
                    if (product != null) {
                        Log.d("NewPremiumFragment", "Selected Product ID: " + product.getProductId());
                        Log.d("NewPremiumFragment", "Offer Details: " + product.getSubscriptionOfferDetails());
                    } else {
                        Log.e("NewPremiumFragment", "No package selected");
                    }
                    ProductDetails loader = newPremiumFragment.loader;
                    String price;
                    if (loader != null) {
                        List offers = loader.getSubscriptionOfferDetails();
                        if (offers != null) {
                            int size = offers.size();
                            int index = 0;
                            Object next;
                            // Finds the first offer whose offer id is null and takes the formatted
                            // price of its first pricing phase; a missing offer, phases object,
                            // phase list or first phase gives a null price. For offers with ids
                            // "3-days-trial" and null, the loop passes index 0 and stops at index
                            // 1.
                            do {
                                if (index >= size) {
                                    next = null;
                                    break;
                                }
                                next = offers.get(index);
                                index++;
                            } while (((SubscriptionOfferDetails) next).getOfferId() != null);
                            SubscriptionOfferDetails offer = (SubscriptionOfferDetails) next;
                            PricingPhases phases;
                            List phaseList;
                            PricingPhase firstPhase;
                            if (offer != null && (phases = offer.getPricingPhases()) != null && (phaseList = phases.getPricingPhaseList()) != null
                                    && (firstPhase = (PricingPhase) CollectionsKt.firstOrNull(phaseList)) != null) {
                                price = firstPhase.getFormattedPrice();
                            } else {
                                price = null;
                            }
                        } else {
                            price = null;
                        }
                    } else {
                        price = null;
                    }
                    ProductDetails trialLoader = newPremiumFragment.loader;
                    List trialOffers;
                    SubscriptionOfferDetails trialOffer;
                    if (trialLoader != null && (trialOffers = trialLoader.getSubscriptionOfferDetails()) != null) {
                        int size = trialOffers.size();
                        int index = 0;
                        Object next;
                        // Looks for an offer whose id is exactly "3-days-trial". With the two
                        // offers in the example above it matches index 0, so the trial texts are
                        // used while the price still comes from index 1.
                        do {
                            if (index >= size) {
                                next = null;
                                break;
                            }
                            next = trialOffers.get(index);
                            index++;
                        } while (!Intrinsics.areEqual(((SubscriptionOfferDetails) next).getOfferId(), "3-days-trial"));
                        trialOffer = (SubscriptionOfferDetails) next;
                    } else {
                        trialOffer = null;
                    }
                    // A found trial offer selects one pair of string resources and its absence
                    // selects another; price is the format argument in both cases and may be null.
                    if (trialOffer != null) {
                        newPremiumFragment.getBinding().priceTxt.setText(context.getString(2132017844, price));
                        newPremiumFragment.getBinding().tryNow.setText(context.getString(2132017678));
                        return unit;
                    }
                    newPremiumFragment.getBinding().priceTxt.setText(context.getString(2132017845, price));
                    newPremiumFragment.getBinding().tryNow.setText(context.getString(2132017264));
                    return unit;
                }
                return unit;
            }
            case 5: {
                YearlyPremiumFragment yearlyPremiumFragment = (YearlyPremiumFragment) obj2;
                List list = (List) obj;
                Context context = yearlyPremiumFragment.getActivity();
                if (context != null && yearlyPremiumFragment.isAdded()) {
                    // Same search as type 4, but it matches the product id "yearly" and stores the
                    // result in the yearly fragment's loader.
                    Iterator it = ((Iterable) list).iterator();
                    Object obj4;
                    do {
                        if (!it.hasNext()) {
                            obj4 = null;
                            break;
                        }
                        obj4 = it.next();
                    } while (!Intrinsics.areEqual(((ProductDetails) obj4).getProductId(), "yearly"));
                    ProductDetails product = (ProductDetails) obj4;
                    yearlyPremiumFragment.loader = product;
                    // Unlike type 4, only the first offer is logged. String.valueOf writes "null"
                    // when the offer list is missing or empty.
                    if (product != null) {
                        Log.d("NewPremiumFragment", "Selected Product ID: " + product.getProductId());
                        List productOffers = product.getSubscriptionOfferDetails();
                        Log.d("NewPremiumFragment",
                                "Offer Details: " + String.valueOf(productOffers != null ? (SubscriptionOfferDetails) CollectionsKt.firstOrNull(productOffers) : null));
                    } else {
                        Log.e("NewPremiumFragment", "No package selected");
                    }
                    ProductDetails loader = yearlyPremiumFragment.loader;
                    String price;
                    if (loader != null) {
                        List offers = loader.getSubscriptionOfferDetails();
                        if (offers != null) {
                            int size = offers.size();
                            int index = 0;
                            Object next;
                            // Same rule as type 4: the first offer with a null id supplies the
                            // formatted price of its first pricing phase, and any missing step
                            // gives null.
                            do {
                                if (index >= size) {
                                    next = null;
                                    break;
                                }
                                next = offers.get(index);
                                index++;
                            } while (((SubscriptionOfferDetails) next).getOfferId() != null);
                            SubscriptionOfferDetails offer = (SubscriptionOfferDetails) next;
                            PricingPhases phases;
                            List phaseList;
                            PricingPhase firstPhase;
                            if (offer != null && (phases = offer.getPricingPhases()) != null && (phaseList = phases.getPricingPhaseList()) != null
                                    && (firstPhase = (PricingPhase) CollectionsKt.firstOrNull(phaseList)) != null) {
                                price = firstPhase.getFormattedPrice();
                            } else {
                                price = null;
                            }
                        } else {
                            price = null;
                        }
                    } else {
                        price = null;
                    }
                    ProductDetails yearlyLoader = yearlyPremiumFragment.loader;
                    List yearlyOffers;
                    SubscriptionOfferDetails yearlyOffer;
                    // Looks for an offer whose id equals "yearly"; finding one selects the first
                    // pair of texts below.
                    if (yearlyLoader != null && (yearlyOffers = yearlyLoader.getSubscriptionOfferDetails()) != null) {
                        int size = yearlyOffers.size();
                        int index = 0;
                        Object next;
                        do {
                            if (index >= size) {
                                next = null;
                                break;
                            }
                            next = yearlyOffers.get(index);
                            index++;
                        } while (!Intrinsics.areEqual(((SubscriptionOfferDetails) next).getOfferId(), "yearly"));
                        yearlyOffer = (SubscriptionOfferDetails) next;
                    } else {
                        yearlyOffer = null;
                    }
                    if (yearlyOffer != null) {
                        yearlyPremiumFragment.getBinding().priceTxt.setText(context.getString(2132017850, price));
                        yearlyPremiumFragment.getBinding().tryNow.setText(context.getString(2132017678));
                        return unit;
                    }
                    // Only this fallback replaces a null price with "--/-"; the branch above
                    // passes price on even when it is null.
                    yearlyPremiumFragment.getBinding().priceTxt.setText(context.getString(2132017851, price == null ? "--/-" : price));
                    yearlyPremiumFragment.getBinding().tryNow.setText(context.getString(2132017264));
                    return unit;
                }
                return unit;
            }
            default: {
                Activity activity = (FragmentActivity) obj2;
                SplashFragment splashFragment = (SplashFragment) obj;
                try {
                    // The shared dialog is dismissed only while the activity is neither finishing
                    // nor destroyed. An IllegalArgumentException from the dismissal is swallowed,
                    // so the splash work below still starts.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        Dialog dialog = ProgressDialogHelper.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                } catch (IllegalArgumentException unused) {
                }
                // The block is launched in the splash fragment's lifecycle scope rather than the
                // activity's.
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(splashFragment);
                FragmentSuspendBlock block = new FragmentSuspendBlock(splashFragment, null, 12);
                block.launchIn(scope);
                return unit;
            }
        }
    }
}
