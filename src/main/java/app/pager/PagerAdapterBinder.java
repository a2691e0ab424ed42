/*
 * Supplies the l_2 hooks for two pager widgets, picking the widget type by kind. n reads the
 * attached pager's adapter. z registers an observer that calls the given SwitchedAction whenever
 * the adapter reports a change. d builds the n1 object for the pager. Kind 0 works with ViewPager2
 * and a T_2 adapter, and every other kind works with ViewPager and PagerAdapter.
 */
package app.pager;

import androidx.recyclerview.widget.T_2;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import l9.l_2;

// Kind 0 binds a ViewPager2, any other kind a ViewPager.
public final class PagerAdapterBinder extends l_2 {
    public final int kind;

    /**
     * kind is fixed at construction and picks the branch in all three methods.
     */
    public PagerAdapterBinder(int i) {
        this.kind = i;
    }

    @Override
    public final Object n(Object attachable) {
        int i = this.kind;
        switch (i) {
            case 0:
                ViewPager2 viewPager2 = (ViewPager2) attachable;
                // The cast runs first, so a wrong widget type fails with ClassCastException, while
                // null passes the cast and then fails in checkNotNullParameter.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewPager2, "attachable");
                return viewPager2.getAdapter();
            default:
                ViewPager viewPager = (ViewPager) attachable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewPager, "attachable");
                return viewPager.getAdapter();
        }
    }

    @Override
    public final void z(Object attachable, Object adapter, SwitchedAction action) {
        SwitchedAction switchedAction = action;
        int i = this.kind;
        switch (i) {
            case 0:
                T_2 recyclerAdapter = (T_2) adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((ViewPager2) attachable, "attachable");
                // RecyclerViewObserver with kind 0 invokes the action on every change callback,
                // whatever the positions or counts.
                recyclerAdapter.registerAdapterDataObserver(new RecyclerViewObserver(switchedAction, 0));
                return;
            default:
                PagerAdapter pagerAdapter = (PagerAdapter) adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((ViewPager) attachable, "attachable");
                // AdapterDataSetObserver with kind 0 calls the base onChanged before invoking the
                // action; its onInvalidated only reaches the base class.
                pagerAdapter.registerDataSetObserver(new AdapterDataSetObserver(switchedAction, 0));
                return;
        }
    }

    @Override
    public final O7.b_2 d(Object attachable, Object adapter) {
        int i = this.kind;
        switch (i) {
            case 0:
                ViewPager2 viewPager2 = (ViewPager2) attachable;
                T_2 recyclerAdapter = (T_2) adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewPager2, "attachable");
                // Only the ViewPager2 and the constant 5 are passed to c_2.
                return new n1.c_2(viewPager2, 5);
            default:
                PagerAdapter pagerAdapter = (PagerAdapter) adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((ViewPager) attachable, "attachable");
                return new n1.e_2((ViewPager) attachable);
        }
    }
}
