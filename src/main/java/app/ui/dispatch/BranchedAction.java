package app.ui.dispatch;

import kotlin.jvm.internal.Intrinsics;

import K8.z_2;

import app.activity.handlers.DownloadTaskAction;

import R8.d_2;
import R8.e_2;

import app.download.ProgressDialogHelper;

import V1.k_2;

import W8.g_2;
import W8.i_2;

import Y8.c0_2;
import Y8.w_2;
import Y8.x_2;

import Z8.j;

import a9.n_2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.X_2;
import androidx.lifecycle.u_2;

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

import l8.y_2;

import m8.t_2;

import x0.m_2;

/**
 * Runs one invoke() body per type. first and second hold type-specific values that are cast
 * without checks, and any type outside 0 to 6 runs the splash branch.
 */
public final class BranchedAction implements z8.a_2 {

    // Selects which action invoke() performs
    public final int type;

    public final Object first;

    public final Object second;

    public BranchedAction(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        // Types 2 and 3 return the built descriptor or name map. Every other branch returns unit.
        y_2 unit = y_2.a;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.type) {
            case 0: {
                FragmentActivity activity = (FragmentActivity) obj2;
                VideoPlayerFragment fragment = (VideoPlayerFragment) obj;
                u_2 scope = X_2.e(activity);
                e_2 dispatcher = K8.H_2.a;
                z_2.r(scope, d_2.c, null, new DispatchingSuspendLambda(fragment, null, 0), 2);
                return unit;
            }
            case 1: {
                DownloadTaskAction action = (DownloadTaskAction) obj2;
                MainActivity activity = (MainActivity) obj;
                int adIndex = MainActivity.nativeAdIndex;
                // The action runs before the review request, so the review always follows the
                // action's own work.
                action.invoke();
                activity.requestInAppReview();
                return unit;
            }
            case 2: {
                x_2 serializer = (x_2) obj2;
                String serialName = (String) obj;
                Enum[] enumArr = serializer.a;
                int length = enumArr.length;
                // There is one element per enum constant, added in declaration order by name().
                // For example, constants A, B and C give three elements named "A", "B" and "C".
                c0_2 enumDescriptor = new w_2(serialName, length);
                for (Enum value : enumArr) {
                    enumDescriptor.l(value.name(), false);
                }
                return enumDescriptor;
            }
            case 3: {
                g_2 serialDescriptor = (g_2) obj2;
                Z8.c_2 context = (Z8.c_2) obj;
                // LinkedHashMap keeps the returned names in element order.
                Map map = new LinkedHashMap<>();
                j configuration = context.a;
                n_2.l(serialDescriptor, context);
                int count = serialDescriptor.e();
                for (int index = 0; index < count; index++) {
                    Iterable annotations = (Iterable) serialDescriptor.g(index);
                    ArrayList matching = new ArrayList<>();
                    for (Object annotation : annotations) {
                        if (annotation instanceof Z8.u_2) {
                            matching.add(annotation);
                        }
                    }
                    // Only an element with exactly one Z8.u_2 annotation contributes names. An
                    // element with none, or with several, is skipped.
                    Z8.u_2 namesAnnotation = (Z8.u_2) (matching.size() == 1 ? matching.get(0) : null);
                    if (namesAnnotation != null) {
                        String[] names = namesAnnotation.names();
                        if (names != null) {
                            for (String str : names) {
                                String strLowerCase;
                                // The error text says "enum value" or "property", depending on
                                // whether d() equals i_2.f.
                                if (Intrinsics.areEqual(serialDescriptor.d(), i_2.f)) {
                                    strLowerCase = "enum value";
                                } else {
                                    strLowerCase = "property";
                                }
                                // Any name seen before throws U8.j, including a name repeated
                                // inside the same element. For example, if elements 0 and 2 both
                                // list "id", element 2 fails and the message names both elements.
                                if (map.containsKey(str)) {
                                    StringBuilder sb = new StringBuilder("The suggested name '");
                                    sb.append(str);
                                    sb.append("' for ");
                                    sb.append(strLowerCase);
                                    sb.append(' ');
                                    sb.append(serialDescriptor.f(index));
                                    sb.append(" is already one of the names for ");
                                    sb.append(strLowerCase);
                                    sb.append(' ');
                                    sb.append(serialDescriptor.f(((Number) m8.y_2.i0(map, str)).intValue()));
                                    sb.append(" in ");
                                    sb.append(serialDescriptor);
                                    String message = sb.toString();
                                    Intrinsics.checkNotNullParameter(message, "message");
                                    throw new U8.j(message);
                                }
                                // Each name maps to its element index, for example "id" -> 0.
                                map.put(str, index);
                            }
                        }
                    }
                }
                // An empty result is returned as t_2.a instead of the new map.
                return map.isEmpty() ? t_2.a : map;
            }
            case 4: {
                NewPremiumFragment newPremiumFragment = (NewPremiumFragment) obj2;
                List list = (List) obj;
                Context context = newPremiumFragment.getActivity();
                // Nothing is touched once the fragment has no activity or is not added.
                if (context != null && newPremiumFragment.isAdded()) {
                    Iterator it = ((Iterable) list).iterator();
                    Object obj3;
                    do {
                        if (!it.hasNext()) {
                            obj3 = null;
                            break;
                        }
                        obj3 = it.next();
                    } while (!Intrinsics.areEqual(((k_2) obj3).c, "weekly"));
                    k_2 product = (k_2) obj3;
                    newPremiumFragment.loader = product;
                    if (product != null) {
                        Log.d("NewPremiumFragment", "Selected Product ID: " + product.c);
                        Log.d("NewPremiumFragment", "Offer Details: " + product.h);
                    } else {
                        Log.e("NewPremiumFragment", "No package selected");
                    }
                    k_2 loader = newPremiumFragment.loader;
                    String price;
                    if (loader != null) {
                        ArrayList offers = loader.h;
                        if (offers != null) {
                            int size = offers.size();
                            int index = 0;
                            Object next;
                            do {
                                if (index >= size) {
                                    next = null;
                                    break;
                                }
                                next = offers.get(index);
                                index++;
                            } while (((V1.j) next).a != null);
                            V1.j offer = (V1.j) next;
                            N1.c_2 phases;
                            ArrayList phaseList;
                            V1.i_2 firstPhase;
                            if (offer != null && (phases = offer.c) != null && (phaseList = phases.a) != null
                                    && (firstPhase = (V1.i_2) m8.j.Y(phaseList)) != null) {
                                price = firstPhase.a;
                            } else {
                                price = null;
                            }
                        } else {
                            price = null;
                        }
                    } else {
                        price = null;
                    }
                    k_2 trialLoader = newPremiumFragment.loader;
                    ArrayList trialOffers;
                    V1.j trialOffer;
                    if (trialLoader != null && (trialOffers = trialLoader.h) != null) {
                        int size = trialOffers.size();
                        int index = 0;
                        Object next;
                        do {
                            if (index >= size) {
                                next = null;
                                break;
                            }
                            next = trialOffers.get(index);
                            index++;
                        } while (!Intrinsics.areEqual(((V1.j) next).a, "3-days-trial"));
                        trialOffer = (V1.j) next;
                    } else {
                        trialOffer = null;
                    }
                    if (trialOffer != null) {
                        newPremiumFragment.getBinding().priceText.setText(context.getString(2132017844, price));
                        newPremiumFragment.getBinding().buttonText.setText(context.getString(2132017678));
                        return unit;
                    }
                    newPremiumFragment.getBinding().priceText.setText(context.getString(2132017845, price));
                    newPremiumFragment.getBinding().buttonText.setText(context.getString(2132017264));
                    return unit;
                }
                return unit;
            }
            case 5: {
                YearlyPremiumFragment yearlyPremiumFragment = (YearlyPremiumFragment) obj2;
                List list = (List) obj;
                Context context = yearlyPremiumFragment.getActivity();
                if (context != null && yearlyPremiumFragment.isAdded()) {
                    Iterator it = ((Iterable) list).iterator();
                    Object obj4;
                    do {
                        if (!it.hasNext()) {
                            obj4 = null;
                            break;
                        }
                        obj4 = it.next();
                    } while (!Intrinsics.areEqual(((k_2) obj4).c, "yearly"));
                    k_2 product = (k_2) obj4;
                    yearlyPremiumFragment.loader = product;
                    if (product != null) {
                        Log.d("NewPremiumFragment", "Selected Product ID: " + product.c);
                        ArrayList productOffers = product.h;
                        Log.d("NewPremiumFragment",
                                "Offer Details: " + String.valueOf(productOffers != null ? (V1.j) m8.j.Y(productOffers) : null));
                    } else {
                        Log.e("NewPremiumFragment", "No package selected");
                    }
                    k_2 loader = yearlyPremiumFragment.loader;
                    String price;
                    if (loader != null) {
                        ArrayList offers = loader.h;
                        if (offers != null) {
                            int size = offers.size();
                            int index = 0;
                            Object next;
                            do {
                                if (index >= size) {
                                    next = null;
                                    break;
                                }
                                next = offers.get(index);
                                index++;
                            } while (((V1.j) next).a != null);
                            V1.j offer = (V1.j) next;
                            N1.c_2 phases;
                            ArrayList phaseList;
                            V1.i_2 firstPhase;
                            if (offer != null && (phases = offer.c) != null && (phaseList = phases.a) != null
                                    && (firstPhase = (V1.i_2) m8.j.Y(phaseList)) != null) {
                                price = firstPhase.a;
                            } else {
                                price = null;
                            }
                        } else {
                            price = null;
                        }
                    } else {
                        price = null;
                    }
                    k_2 yearlyLoader = yearlyPremiumFragment.loader;
                    ArrayList yearlyOffers;
                    V1.j yearlyOffer;
                    if (yearlyLoader != null && (yearlyOffers = yearlyLoader.h) != null) {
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
                        } while (!Intrinsics.areEqual(((V1.j) next).a, "yearly"));
                        yearlyOffer = (V1.j) next;
                    } else {
                        yearlyOffer = null;
                    }
                    if (yearlyOffer != null) {
                        yearlyPremiumFragment.getBinding().priceText.setText(context.getString(2132017850, price));
                        yearlyPremiumFragment.getBinding().buttonText.setText(context.getString(2132017678));
                        return unit;
                    }
                    // Only this branch replaces a null price with "--/-".
                    yearlyPremiumFragment.getBinding().priceText.setText(context.getString(2132017851, price == null ? "--/-" : price));
                    yearlyPremiumFragment.getBinding().buttonText.setText(context.getString(2132017264));
                    return unit;
                }
                return unit;
            }
            case 6: {
                m_2 state = (m_2) obj2;
                Fragment fragment = (Fragment) obj;
                // Every entry returned by state.f.a.h() is passed to state.c. The log line is
                // written only when z0.f_2.n() is true.
                for (x0.i_2 entry : (Iterable<x0.i_2>) state.f.a.h()) {
                    if (z0.f_2.n()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + fragment + " viewmodel being cleared");
                    }
                    state.c(entry);
                }
                return unit;
            }
            default: {
                Activity activity = (FragmentActivity) obj2;
                SplashFragment splashFragment = (SplashFragment) obj;
                try {
                    // The shared progress dialog is dismissed only while the activity is alive. An
                    // IllegalArgumentException from dismiss is ignored, so the launch below still
                    // runs.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        Dialog dialog = ProgressDialogHelper.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                } catch (IllegalArgumentException unused) {
                }
                // The block is launched on the splash fragment's scope whatever happened to the
                // dialog.
                u_2 scope = X_2.e(splashFragment);
                FragmentSuspendBlock block = new FragmentSuspendBlock(splashFragment, null, 12);
                z_2.r(scope, null, null, new B7.f_2(scope, block, null, 14), 3);
                return unit;
            }
        }
    }

    /**
     * Fixes type 6, keeping state as first and fragment as second for that invoke() branch.
     */
    public BranchedAction(x0.i_2 entry, m_2 state, z0.f_2 navigator, Fragment fragment) {
        this.type = 6;
        this.first = state;
        this.second = fragment;
    }
}
