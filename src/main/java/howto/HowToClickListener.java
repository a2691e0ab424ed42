/*
 * Moves the how-to guide's ViewPager or closes the guide, depending on the button's kind. The last
 * index comes from the size of pageImages and the current one from pageIndex, which this listener
 * reads but never changes. Pages change through setCurrentItem, and closing goes through the back
 * callback.
 */
package howto;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cytadex.videodownloader.fragmentUi.howToDownload.HowToDownloadFragment;

/**
 * Buttons of the how-to guide: 0 next (on the last page it closes the guide), 1 close, 2 previous,
 * 3 the first page's next.
 */
public final class HowToClickListener implements View.OnClickListener {
    public final HowToDownloadFragment fragment;
    public final int kind;

    public HowToClickListener(HowToDownloadFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        HowToDownloadFragment fragment = this.fragment;
        ViewPager viewPager = fragment.binding.viewPager;
        // With 4 page images lastPage is 3, so next from index 3 closes the guide. With no images
        // it is -1, and next always closes.
        int lastPage = fragment.pageImages.size() - 1;
        switch (kind) {
            case 0:
            case 3:
                if (fragment.pageIndex < lastPage) {
                    viewPager.setCurrentItem(fragment.pageIndex + 1);
                } else {
                    fragment.onBackPressedCallback.handleBack();
                }
                return;
            case 1:
                fragment.onBackPressedCallback.handleBack();
                return;
            default:
                if (fragment.pageIndex > 0) {
                    viewPager.setCurrentItem(fragment.pageIndex - 1);
                }
        }
    }
}
