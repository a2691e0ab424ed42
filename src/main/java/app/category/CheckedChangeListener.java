/*
 * Forwards every check change of one category box to the fragment's checkSelection. The new
 * checked state and the stored index are both ignored, so every box triggers the same full
 * recheck.
 */
package app.category;

import android.widget.CompoundButton;

import com.cytadex.videodownloader.fragmentUi.selectCategory.SelectCategoryFragment;

/**
 * Change listener of the category box at index (0 to 7): every change walks the boxes again.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SelectCategoryFragment fragment;
    public final int index;

    public CheckedChangeListener(SelectCategoryFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.checkSelection();
    }
}
