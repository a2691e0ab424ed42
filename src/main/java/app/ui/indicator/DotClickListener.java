/*
 * Click handler for one dot of an indicator. When the dots are clickable and a pager is attached
 * with more pages than this dot's position, it moves the pager to that page.
 */
package app.ui.indicator;

import android.view.View;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class DotClickListener implements View.OnClickListener {
    public final DotsIndicator indicator;
    public final int position;

    public DotClickListener(DotsIndicator indicator, int position) {
        this.indicator = indicator;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int n = DotsIndicator.n;
        BaseDotsIndicator indicator = this.indicator;
        int position = this.position;
        if (indicator.getDotsClickable()) {
            PagerBridge pager = indicator.getPager();
            // With no pager the count is 0, so no position passes the next test and the click does
            // nothing.
            int count = pager != null ? pager.getCount() : 0;
            // Example: position 3 with 3 pages is ignored, since valid pages run from 0 to 2.
            if (position < count) {
                pager = indicator.getPager();
                pager.setCurrentPage(position);
            }
        }

    }
}
