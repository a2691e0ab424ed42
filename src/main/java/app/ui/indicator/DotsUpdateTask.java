/*
 * Runnable that brings an indicator up to date, with its mode choosing the work. Mode 1 makes the
 * number of dots match the pager's page count. It then refreshes the dot state and passes each dot
 * view with the dot size to j.y. When the pager is infinite, it resets the pager and attaches a
 * new PageChangeObserver set to the current page. Every other mode only calls refreshDots. Mode 1
 * reads indicator.pager without a null check, so the indicator must have a pager when this runs.
 */
package app.ui.indicator;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;

import kotlin.reflect.j;

public final class DotsUpdateTask implements Runnable {
    public final int mode;
    public final BaseDotsIndicator indicator;

    public DotsUpdateTask(BaseDotsIndicator indicator, int mode) {
        this.mode = mode;
        this.indicator = indicator;
    }

    @Override
    public final void run() {
        // Modes 0 and 2 and any unlisted value all just call refreshDots; only mode 1
        // resynchronises.
        switch (mode) {
            case 0:
                {
                    BaseDotsIndicator indicator = this.indicator;
                    indicator.refreshDots();
                    return;
                }
            case 1:
                {
                    // match the number of dots to the pager's page count
                    BaseDotsIndicator indicator = this.indicator;
                    ArrayList dots = indicator.dots;
                    int size = dots.size();
                    PagerBridge pager = indicator.pager;
                    int count = pager.getCount();
                    // i is declared here but used only by the sizing loop further down.
                    int i = 0;
                    // Example: 3 dots and 5 pages adds 2 dots, while 5 dots and 3 pages removes 2.
                    // Equal counts skip both branches.
                    if (size < count) {
                        PagerBridge currentPager = indicator.pager;
                        indicator.addDots(currentPager.getCount() - dots.size());
                    } else {
                        int dotsCount = dots.size();
                        PagerBridge currentPager = indicator.pager;
                        if (dotsCount > currentPager.getCount()) {
                            int dotsSizeNow = dots.size();
                            PagerBridge pagerNow = indicator.pager;
                            int extra = dotsSizeNow - pagerNow.getCount();
                            // Each pass drops the last child of the layout and the last entry of
                            // the dots list, so views and list shrink together from the end.
                            for (int removed = 0; removed < extra; removed++) {
                                DotsIndicator dotsIndicator = (DotsIndicator) indicator;
                                ViewGroup layout = dotsIndicator.h;
                                layout.removeViewAt(layout.getChildCount() - 1);
                                ArrayList indicatorDots = dotsIndicator.dots;
                                indicatorDots.remove(indicatorDots.size() - 1);
                            }
                        }
                    }
                    // Runs after the counts are matched, so the state covers the final set of
                    // dots.
                    indicator.refreshDotsState();
                    // The size is read again here so that dots added or removed above are counted.
                    int dotsCount = dots.size();
                    while (i < dotsCount) {
                        Object dot = dots.get(i);
                        i++;
                        // Every dot must be an ImageView, or this cast throws ClassCastException.
                        ImageView view = (ImageView) dot;
                        j.y((int) indicator.dotsSize, view);
                    }
                    PagerBridge currentPager = indicator.pager;
                    if (currentPager.isInfinite()) {
                        PagerBridge resetTarget = indicator.pager;
                        resetTarget.resetPager();
                        DotsIndicator dotsIndicator = (DotsIndicator) indicator;
                        // A new observer is registered on every mode-1 run that finds an infinite
                        // pager.
                        app.pager.PageChangeObserver observer = new app.pager.PageChangeObserver(dotsIndicator);
                        PagerBridge observed = indicator.pager;
                        observed.registerObserver(observer);
                        PagerBridge source = indicator.pager;
                        // Called once with offset 0.0 and the current page index, so the observer
                        // starts from the page the pager is on.
                        observer.onPageScrolled(0.0F, source.getCurrentPage());
                    }
                    return;
                }
            case 2:
                {
                    BaseDotsIndicator indicator = this.indicator;
                    indicator.refreshDots();
                    return;
                }
            default:
                {
                    BaseDotsIndicator indicator = this.indicator;
                    indicator.refreshDots();
                    return;
                }
        }
    }
}
