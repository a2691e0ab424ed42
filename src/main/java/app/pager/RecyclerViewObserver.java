/*
 * Receives adapter change callbacks a through f. Kind 0 runs its SwitchedAction on a, b, c, d and
 * e, ignoring positions and counts. For any other kind the target is a RecyclerView. There, b, c,
 * d and e each append an entry built by the view's d.j to the list d.a and OR a distinct bit into
 * d.b. Only the first entry of a batch calls requestDispatch, so later changes just queue behind
 * it. a takes a separate path through the view's own members, and f acts only for kind 1.
 */
package app.pager;

import A0.p_2;

import androidx.recyclerview.widget.O_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.T_2;
import androidx.recyclerview.widget.V_2;

import java.util.ArrayList;
import java.util.WeakHashMap;

// Adapter observer: kind 0 forwards every change to the action, any other kind queues the change on the RecyclerView.
public final class RecyclerViewObserver extends V_2 {
    public final int kind;
    public final Object target;

    public RecyclerViewObserver(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override 
    public final void a() {
        switch (this.kind) {
            case 0:
                ((SwitchedAction) this.target).invoke();
                return;
            default:
                RecyclerView recyclerView = (RecyclerView) this.target;
                // Unlike the ranged callbacks, a queues nothing; it calls requestLayout only when
                // d.h() returns false.
                recyclerView.i(null);
                recyclerView.g0.f = true;
                recyclerView.V(true);
                if (!recyclerView.d.h()) {
                    recyclerView.requestLayout();
                    return;
                }
                return;
        }
    }

    @Override 
    public final void b(int positionStart, int itemCount, Object payload) {
        switch (this.kind) {
            case 0:
                SwitchedAction switchedAction = (SwitchedAction) this.target;
                switchedAction.invoke();
                return;
            default:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.i(null);
                p_2 adapterHelper = recyclerView.d;
                ArrayList arrayList = adapterHelper.a;
                // An itemCount of 0 or less queues nothing and requests nothing.
                if (itemCount >= 1) {
                    arrayList.add(adapterHelper.j(4, positionStart, itemCount, payload));
                    adapterHelper.b |= 4;
                    // A size of 1 means the list was empty before this add, so a dispatch is
                    // requested once per batch; with two queued ranges, the second add only
                    // appends.
                    if (arrayList.size() == 1) {
                        requestDispatch();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override 
    public final void c(int positionStart, int itemCount) {
        switch (this.kind) {
            case 0:
                ((SwitchedAction) this.target).invoke();
                return;
            default:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.i(null);
                p_2 adapterHelper = recyclerView.d;
                ArrayList arrayList = adapterHelper.a;
                if (itemCount >= 1) {
                    // Each of b, c, d and e passes its own bit (4, 1, 8, 2) to j and into
                    // adapterHelper.b, so that field collects every bit queued in the batch.
                    arrayList.add(adapterHelper.j(1, positionStart, itemCount, null));
                    adapterHelper.b |= 1;
                    if (arrayList.size() == 1) {
                        requestDispatch();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override 
    public final void d(int fromPosition, int toPosition) {
        switch (this.kind) {
            case 0:
                ((SwitchedAction) this.target).invoke();
                return;
            default:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.i(null);
                p_2 adapterHelper = recyclerView.d;
                ArrayList arrayList = adapterHelper.a;
                // A move onto the same position is dropped. Otherwise j gets fromPosition and
                // toPosition in the slots the other callbacks use for start and count.
                if (fromPosition != toPosition) {
                    arrayList.add(adapterHelper.j(8, fromPosition, toPosition, null));
                    adapterHelper.b |= 8;
                    if (arrayList.size() == 1) {
                        requestDispatch();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override 
    public final void e(int positionStart, int itemCount) {
        switch (this.kind) {
            case 0:
                ((SwitchedAction) this.target).invoke();
                return;
            default:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.i(null);
                p_2 adapterHelper = recyclerView.d;
                ArrayList arrayList = adapterHelper.a;
                if (itemCount >= 1) {
                    arrayList.add(adapterHelper.j(2, positionStart, itemCount, null));
                    adapterHelper.b |= 2;
                    if (arrayList.size() == 1) {
                        requestDispatch();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Casts target to RecyclerView and is reached only from the non-zero-kind branches.
     */
    public void requestDispatch() {
        int[] values = RecyclerView.z0;
        RecyclerView recyclerView = (RecyclerView) this.target;
        // Unless both s and r are true, it sets z and requests a layout instead of posting. When
        // both hold, the view's h task is posted for the next animation frame with
        // postOnAnimation.
        if (!recyclerView.s || !recyclerView.r) {
            recyclerView.z = true;
            recyclerView.requestLayout();
            return;
        }
        O_2 updateTask = recyclerView.h;
        WeakHashMap weakHashMap = V.T_2.a;
        recyclerView.postOnAnimation(updateTask);
    }

    /**
     * Only kind 1 acts: it requests a layout when c is non-null, the adapter l exists and
     * canRestoreState returns true. Kind 0 and every kind other than 1 do nothing.
     */
    @Override
    public void f() {
        switch (this.kind) {
            case 1:
                RecyclerView recyclerView = (RecyclerView) this.target;
                if (recyclerView.c != null) {
                    T_2 adapter = recyclerView.l;
                    if (adapter != null && adapter.canRestoreState()) {
                        recyclerView.requestLayout();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
