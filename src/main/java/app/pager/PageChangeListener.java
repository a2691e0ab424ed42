/*
 * Routes ViewPager page callbacks to one target, picked by kind, and only scrolling and selection
 * do any work. Kind 0 forwards the scroll position and offset to an OnPageChangeListenerHelper.
 * The other kinds react to page selection: they record the new page index in the fragment, then
 * restyle that fragment's view binding for the page. Every binding access reads the fragment's
 * binding field again and throws UninitializedPropertyAccessException when it is null. So a
 * selection that arrives before the binding is set, or after it is cleared, throws partway through
 * the updates.
 */
package app.pager;

import kotlin.jvm.internal.Intrinsics;

import app.graphics.FragmentIntroBinding;

import bindings.HowToDownloadBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.cytadex.videodownloader.fragmentUi.howToDownload.HowToDownloadFragment;
import com.cytadex.videodownloader.fragmentUi.introduction.IntroductionFragment;
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper;

// Kind 0 forwards scroll offsets, kind 1 drives the how-to pages, any other kind the introduction pages.
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * The target must fit the kind: an OnPageChangeListenerHelper for 0, a HowToDownloadFragment for 1, an
     * IntroductionFragment for any other value. A mismatch shows up only as a ClassCastException
     * when the first callback arrives.
     */
    public final int kind;
    /**
     * Held as Object and cast on each callback; the rule above the kind field says which type each
     * kind expects.
     */
    public final Object target;

    private final void onScrollDragging(int i) {
    }
    private final void onScrollIdle(int i) {
    }
    private final void onScrollSettling(int i) {
    }
    private final void onScrollProgress(float f, int i, int i2) {
    }
    private final void onPageChosen(int f) {
    }

    private final void onOffsetChanged(float f, int i, int i2) {
    }

    /**
     * Stores the pair unchecked; nothing here validates that target fits kind.
     */
    public PageChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns without action for every kind, so scroll state changes (idle, dragging, settling)
     * have no effect on any target.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    /**
     * Kind 0 passes the position and the offset on and drops the pixel offset positionOffsetPixels. Example: page 2
     * scrolled 40% across becomes onPageScrolled(2, 0.4f).
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Kind 1 and every other non-zero kind ignore scrolling and react only to onPageSelected.
        switch (this.kind) {
            case 0:
                ((OnPageChangeListenerHelper) this.target).onPageScrolled(position, positionOffset);
                return;
            default:
                return;
        }
    }

    /**
     * Kind 0 ignores selection. For every other kind, the index is written to the fragment's
     * pageIndex before any view is touched, so it changes even when a later binding check throws.
     * Positions outside the handled range still update pageIndex. How-to positions other than 0 to
     * 3 return right after that write, and introduction positions other than 0, 1 and 2 share a
     * single branch that adjusts only the ad container.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        // textView and string are assigned by how-to positions 0 to 2 and applied once at the end
        // of case 1; position 3 sets its own text and returns early.
        TextView textView;
        String string;
        // Kind 0 returns here; its target, an OnPageChangeListenerHelper, only receives
        // onPageScrolled.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                HowToDownloadFragment howToDownloadFragment = (HowToDownloadFragment) this.target;
                howToDownloadFragment.pageIndex = position;
                // Position 0 shows tvStartNext and hides linearNext, and positions 1 to 3 do the
                // reverse, so exactly one of the two controls is visible on any handled page.
                // Example: selecting 0 then 1 flips tvStartNext from visible to gone and
                // linearNext from gone to visible.
                if (position == 0) {
                    // Each view access rereads binding and checks it. A null binding throws
                    // UninitializedPropertyAccessException at the first check, after pageIndex has
                    // already changed.
                    HowToDownloadBinding howToDownloadBinding = howToDownloadFragment.binding;
                    if (howToDownloadBinding != null) {
                        TextView textView2 = (TextView) howToDownloadBinding.tvStartNext;
                        // checkNotNullExpressionValue throws if the binding's tvStartNext field is
                        // null, naming the field in the message.
                        Intrinsics.checkNotNullExpressionValue(textView2, "tvStartNext");
                        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the hidden control
                        // takes no layout space.
                        textView2.setVisibility(0);
                        HowToDownloadBinding howToDownloadBinding2 = howToDownloadFragment.binding;
                        if (howToDownloadBinding2 != null) {
                            LinearLayout linearLayout = (LinearLayout) howToDownloadBinding2.linearNext;
                            Intrinsics.checkNotNullExpressionValue(linearLayout, "linearNext");
                            linearLayout.setVisibility(8);
                            HowToDownloadBinding howToDownloadBinding3 = howToDownloadFragment.binding;
                            if (howToDownloadBinding3 != null) {
                                textView = (TextView) howToDownloadBinding3.tvNext;
                                // Only the text is picked here; setText runs after the if chain.
                                // Positions 0, 1 and 2 load the same string resource, so moving
                                // among them leaves tvNext's text unchanged.
                                string = howToDownloadFragment.getString(2132017582);
                            } else {
                                // throwUninitializedPropertyAccessException always throws, so the
                                // throw null after it is never reached. It ends the branch so that
                                // textView and string are definitely assigned on every path that
                                // reaches setText.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (position == 1) {
                    HowToDownloadBinding howToDownloadBinding4 = howToDownloadFragment.binding;
                    if (howToDownloadBinding4 != null) {
                        LinearLayout linearLayout2 = (LinearLayout) howToDownloadBinding4.linearNext;
                        Intrinsics.checkNotNullExpressionValue(linearLayout2, "linearNext");
                        linearLayout2.setVisibility(0);
                        HowToDownloadBinding howToDownloadBinding5 = howToDownloadFragment.binding;
                        if (howToDownloadBinding5 != null) {
                            TextView textView3 = (TextView) howToDownloadBinding5.tvStartNext;
                            Intrinsics.checkNotNullExpressionValue(textView3, "tvStartNext");
                            textView3.setVisibility(8);
                            HowToDownloadBinding howToDownloadBinding6 = howToDownloadFragment.binding;
                            if (howToDownloadBinding6 != null) {
                                textView = (TextView) howToDownloadBinding6.tvNext;
                                string = howToDownloadFragment.getString(2132017582);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (position == 2) {
                    HowToDownloadBinding howToDownloadBinding7 = howToDownloadFragment.binding;
                    if (howToDownloadBinding7 != null) {
                        LinearLayout linearLayout3 = (LinearLayout) howToDownloadBinding7.linearNext;
                        Intrinsics.checkNotNullExpressionValue(linearLayout3, "linearNext");
                        linearLayout3.setVisibility(0);
                        HowToDownloadBinding howToDownloadBinding8 = howToDownloadFragment.binding;
                        if (howToDownloadBinding8 != null) {
                            TextView textView4 = (TextView) howToDownloadBinding8.tvStartNext;
                            Intrinsics.checkNotNullExpressionValue(textView4, "tvStartNext");
                            textView4.setVisibility(8);
                            HowToDownloadBinding howToDownloadBinding9 = howToDownloadFragment.binding;
                            if (howToDownloadBinding9 != null) {
                                textView = (TextView) howToDownloadBinding9.tvNext;
                                string = howToDownloadFragment.getString(2132017582);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (position != 3) {
                    return;
                } else {
                    // Position 3 matches positions 1 and 2 for visibility, but it sets tvNext to a
                    // different string resource and returns directly, skipping the shared setText.
                    HowToDownloadBinding howToDownloadBinding10 = howToDownloadFragment.binding;
                    if (howToDownloadBinding10 != null) {
                        LinearLayout linearLayout4 = (LinearLayout) howToDownloadBinding10.linearNext;
                        Intrinsics.checkNotNullExpressionValue(linearLayout4, "linearNext");
                        // These visibility values match positions 1 and 2, so moving from 2 to 3
                        // changes only tvNext's text.
                        linearLayout4.setVisibility(0);
                        HowToDownloadBinding howToDownloadBinding11 = howToDownloadFragment.binding;
                        if (howToDownloadBinding11 != null) {
                            TextView textView5 = (TextView) howToDownloadBinding11.tvStartNext;
                            Intrinsics.checkNotNullExpressionValue(textView5, "tvStartNext");
                            textView5.setVisibility(8);
                            HowToDownloadBinding howToDownloadBinding12 = howToDownloadFragment.binding;
                            // The binding is checked a third time before tvNext is set; a null
                            // here leaves linearNext and tvStartNext already updated.
                            if (howToDownloadBinding12 != null) {
                                ((TextView) howToDownloadBinding12.tvNext).setText(howToDownloadFragment.getString(2132017402));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Reached only from positions 0, 1 and 2, each of which assigned textView and
                // string above.
                textView.setText(string);
                return;
            // The default branch covers every kind except 0 and 1, including 2 and negative
            // values.
            default:
                // A ClassCastException here means the listener was built with a kind other than 0
                // or 1 for a target that is not an IntroductionFragment.
                IntroductionFragment introductionFragment = (IntroductionFragment) this.target;
                // As in the how-to branch, pageIndex is written first, before logEvent or any
                // binding check.
                introductionFragment.pageIndex = position;
                // Position 0 logs intro_page_1 and marks the first dot while clearing the other
                // two. It then sets the ad container by the tvDL tag, fills the title, description
                // and next text, and calls setLoadedState(true).
                if (position == 0) {
                    // logEvent runs before the binding is checked, so the event is still logged
                    // when binding is null and the method then throws.
                    introductionFragment.logEvent("intro_page_1");
                    // Positions 0, 1 and 2 each give one drawable to the dot for the current page
                    // and another drawable to the other two dots, so exactly one dot stands out.
                    FragmentIntroBinding fragmentIntroBinding = introductionFragment.binding;
                    if (fragmentIntroBinding != null) {
                        ((ImageView) fragmentIntroBinding.dotOne).setImageResource(2131231048);
                        FragmentIntroBinding fragmentIntroBinding2 = introductionFragment.binding;
                        if (fragmentIntroBinding2 != null) {
                            ((ImageView) fragmentIntroBinding2.dotTwo).setImageResource(2131231032);
                            FragmentIntroBinding fragmentIntroBinding3 = introductionFragment.binding;
                            if (fragmentIntroBinding3 != null) {
                                ((ImageView) fragmentIntroBinding3.dotThree).setImageResource(2131231032);
                                FragmentIntroBinding fragmentIntroBinding4 = introductionFragment.binding;
                                if (fragmentIntroBinding4 != null) {
                                    // The ad container is shown only when tvDL's tag matches
                                    // "adLoaded" under Intrinsics.areEqual, and is hidden otherwise. Page 1
                                    // always hides it.
                                    if (Intrinsics.areEqual(((TextView) fragmentIntroBinding4.tvDL).getTag(), "adLoaded")) {
                                        FragmentIntroBinding fragmentIntroBinding5 = introductionFragment.binding;
                                        if (fragmentIntroBinding5 != null) {
                                            ConstraintLayout constraintLayout = (ConstraintLayout) fragmentIntroBinding5.adBannerLayout;
                                            // Throws if the binding's adBannerLayout field is
                                            // null; the string only names the field in the
                                            // message.
                                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "adBannerLayout");
                                            constraintLayout.setVisibility(0);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        // A tag that was never set is null, which areEqual treats
                                        // as unequal, so the container stays hidden until
                                        // something tags tvDL.
                                        FragmentIntroBinding fragmentIntroBinding6 = introductionFragment.binding;
                                        if (fragmentIntroBinding6 != null) {
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) fragmentIntroBinding6.adBannerLayout;
                                            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "adBannerLayout");
                                            constraintLayout2.setVisibility(8);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                    // Text views are set after the ad container. A null binding at
                                    // this point leaves the dots and the ad container already
                                    // changed, while the titles still show the previous page.
                                    FragmentIntroBinding fragmentIntroBinding7 = introductionFragment.binding;
                                    if (fragmentIntroBinding7 != null) {
                                        ((TextView) fragmentIntroBinding7.titleText).setText(introductionFragment.getString(2132017609));
                                        FragmentIntroBinding fragmentIntroBinding8 = introductionFragment.binding;
                                        if (fragmentIntroBinding8 != null) {
                                            ((TextView) fragmentIntroBinding8.descriptionText).setText(introductionFragment.getString(2132017612));
                                            FragmentIntroBinding fragmentIntroBinding9 = introductionFragment.binding;
                                            if (fragmentIntroBinding9 != null) {
                                                ((TextView) fragmentIntroBinding9.nextText).setText(introductionFragment.getString(2132017582));
                                                // setLoadedState(true) runs last here, after every
                                                // text view is filled. Position 1 and the catch-all
                                                // branch also pass true, while position 2 passes
                                                // false or skips the call.
                                                introductionFragment.setLoadedState(true);
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (position == 1) {
                    // Event logging precedes the binding checks, as on position 0.
                    introductionFragment.logEvent("intro_page_2");
                    FragmentIntroBinding fragmentIntroBinding10 = introductionFragment.binding;
                    if (fragmentIntroBinding10 != null) {
                        ((ImageView) fragmentIntroBinding10.dotOne).setImageResource(2131231032);
                        FragmentIntroBinding fragmentIntroBinding11 = introductionFragment.binding;
                        if (fragmentIntroBinding11 != null) {
                            ((ImageView) fragmentIntroBinding11.dotTwo).setImageResource(2131231048);
                            FragmentIntroBinding fragmentIntroBinding12 = introductionFragment.binding;
                            if (fragmentIntroBinding12 != null) {
                                ((ImageView) fragmentIntroBinding12.dotThree).setImageResource(2131231032);
                                FragmentIntroBinding fragmentIntroBinding13 = introductionFragment.binding;
                                if (fragmentIntroBinding13 != null) {
                                    ((TextView) fragmentIntroBinding13.titleText).setText(introductionFragment.getString(2132017294));
                                    FragmentIntroBinding fragmentIntroBinding14 = introductionFragment.binding;
                                    if (fragmentIntroBinding14 != null) {
                                        ((TextView) fragmentIntroBinding14.descriptionText).setText(introductionFragment.getString(2132017684));
                                        FragmentIntroBinding fragmentIntroBinding15 = introductionFragment.binding;
                                        if (fragmentIntroBinding15 != null) {
                                            ((TextView) fragmentIntroBinding15.nextText).setText(introductionFragment.getString(2132017582));
                                            // Here setLoadedState comes before the ad container
                                            // update, unlike position 0, where the container is
                                            // set first.
                                            introductionFragment.setLoadedState(true);
                                            FragmentIntroBinding fragmentIntroBinding16 = introductionFragment.binding;
                                            if (fragmentIntroBinding16 != null) {
                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) fragmentIntroBinding16.adBannerLayout;
                                                Intrinsics.checkNotNullExpressionValue(constraintLayout3, "adBannerLayout");
                                                // Set GONE regardless of tvDL's tag, so an ad
                                                // container shown on page 0 disappears on page 1.
                                                constraintLayout3.setVisibility(8);
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (position != 2) {
                    introductionFragment.logEvent("intro_page_3");
                    // setLoadedState(true) runs before the binding is checked, so it still takes
                    // effect when binding is null.
                    introductionFragment.setLoadedState(true);
                    FragmentIntroBinding fragmentIntroBinding17 = introductionFragment.binding;
                    if (fragmentIntroBinding17 != null) {
                        // Same tag test as position 0: the container is shown (0) when tvDL's tag
                        // equals "adLoaded" and set GONE (8) otherwise.
                        if (Intrinsics.areEqual(((TextView) fragmentIntroBinding17.tvDL).getTag(), "adLoaded")) {
                            FragmentIntroBinding fragmentIntroBinding18 = introductionFragment.binding;
                            if (fragmentIntroBinding18 != null) {
                                ConstraintLayout constraintLayout4 = (ConstraintLayout) fragmentIntroBinding18.adBannerLayout;
                                Intrinsics.checkNotNullExpressionValue(constraintLayout4, "adBannerLayout");
                                constraintLayout4.setVisibility(0);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        FragmentIntroBinding fragmentIntroBinding19 = introductionFragment.binding;
                        if (fragmentIntroBinding19 != null) {
                            ConstraintLayout constraintLayout5 = (ConstraintLayout) fragmentIntroBinding19.adBannerLayout;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout5, "adBannerLayout");
                            constraintLayout5.setVisibility(8);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    introductionFragment.logEvent("intro_page_3");
                    FragmentIntroBinding fragmentIntroBinding20 = introductionFragment.binding;
                    // Position 2 sets its dots and texts before reading adView, so they update
                    // whether or not an ad view exists.
                    if (fragmentIntroBinding20 != null) {
                        ((ImageView) fragmentIntroBinding20.dotOne).setImageResource(2131231032);
                        FragmentIntroBinding fragmentIntroBinding21 = introductionFragment.binding;
                        if (fragmentIntroBinding21 != null) {
                            ((ImageView) fragmentIntroBinding21.dotTwo).setImageResource(2131231032);
                            FragmentIntroBinding fragmentIntroBinding22 = introductionFragment.binding;
                            if (fragmentIntroBinding22 != null) {
                                ((ImageView) fragmentIntroBinding22.dotThree).setImageResource(2131231048);
                                FragmentIntroBinding fragmentIntroBinding23 = introductionFragment.binding;
                                if (fragmentIntroBinding23 != null) {
                                    ((TextView) fragmentIntroBinding23.titleText).setText(introductionFragment.getString(2132017663));
                                    FragmentIntroBinding fragmentIntroBinding24 = introductionFragment.binding;
                                    if (fragmentIntroBinding24 != null) {
                                        ((TextView) fragmentIntroBinding24.descriptionText).setText(introductionFragment.getString(2132017235));
                                        FragmentIntroBinding fragmentIntroBinding25 = introductionFragment.binding;
                                        if (fragmentIntroBinding25 != null) {
                                            ((TextView) fragmentIntroBinding25.nextText).setText(introductionFragment.getString(2132017287));
                                            // When the fragment already holds an adView,
                                            // setLoadedState(false) is called and the ad container
                                            // is left as it was, with no tag check.
                                            if (introductionFragment.adView != null) {
                                                introductionFragment.setLoadedState(false);
                                                return;
                                            }
                                            // With no adView, setLoadedState is not called at all
                                            // on this path, and the container follows the tvDL tag
                                            // as on position 0.
                                            FragmentIntroBinding fragmentIntroBinding26 = introductionFragment.binding;
                                            if (fragmentIntroBinding26 != null) {
                                                // Same null-safe comparison as on position 0: a tvDL
                                                // tag that is null or not "adLoaded" hides the
                                                // container.
                                                if (Intrinsics.areEqual(((TextView) fragmentIntroBinding26.tvDL).getTag(), "adLoaded")) {
                                                    FragmentIntroBinding fragmentIntroBinding27 = introductionFragment.binding;
                                                    if (fragmentIntroBinding27 != null) {
                                                        ConstraintLayout constraintLayout6 = (ConstraintLayout) fragmentIntroBinding27.adBannerLayout;
                                                        Intrinsics.checkNotNullExpressionValue(constraintLayout6, "adBannerLayout");
                                                        constraintLayout6.setVisibility(0);
                                                        return;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                FragmentIntroBinding fragmentIntroBinding28 = introductionFragment.binding;
                                                if (fragmentIntroBinding28 != null) {
                                                    ConstraintLayout constraintLayout7 = (ConstraintLayout) fragmentIntroBinding28.adBannerLayout;
                                                    Intrinsics.checkNotNullExpressionValue(constraintLayout7, "adBannerLayout");
                                                    constraintLayout7.setVisibility(8);
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
