/*
 * Interface through which indicator code reads and moves a pager and registers page-change
 * observers.
 */
package app.ui.indicator;

import app.pager.PageChangeObserver;

public interface PagerBridge {



    void registerObserver(PageChangeObserver pageChangeObserver);



    int getCount();



    boolean isInfinite();



    int getCurrentPage();

    void setCurrentPage(int index);

    void resetPager();
}
