/*
 * Relays adapter data-set callbacks to one target, chosen by kind. In onChanged, kind 0 runs the
 * SwitchedAction, and every other kind treats the target as an F0_2. In onInvalidated, only kind 1
 * dismisses that F0_2, and every other kind falls through to the base class.
 */
package app.pager;

import android.database.DataSetObserver;

import p.F0_2;

// Kind 0 forwards changes to the action, kind 1 keeps a popup in step with its adapter.
public final class AdapterDataSetObserver extends DataSetObserver {
    public final int kind;
    public final Object target;

    public AdapterDataSetObserver(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                super.onChanged();
                ((SwitchedAction) this.target).invoke();
                return;
            default:
                F0_2 popup = (F0_2) this.target;
                // m is called only when z.isShowing() returns true; otherwise the change is
                // ignored.
                if (popup.z.isShowing()) {
                    popup.m();
                    return;
                }
                return;
        }
    }

    @Override
    public void onInvalidated() {
        switch (this.kind) {
            case 1:
                ((F0_2) this.target).dismiss();
                return;
            default:
                super.onInvalidated();
                return;
        }
    }
}
