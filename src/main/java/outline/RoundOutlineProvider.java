/*
 * Supplies the outline used to clip and shadow a view, choosing the shape from a mode code fixed
 * at construction. Mode 0 rounds an image view's corners by a fraction of its shorter side, mode 1
 * rounds them by a fixed radius, and any other mode hands the job to a chip's background drawable.
 * Sizes come from the view stored in the field, not from the view argument passed to getOutline.
 */
package outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import chipdrawable.ChipBackgroundDrawable;

import com.google.android.material.chip.Chip;

public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final int mode;
    public final View view;

    public RoundOutlineProvider(int mode, View view) {
        this.mode = mode;
        this.view = view;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        switch (this.mode) {
            case 0:
                // corner radius as a fraction of the shorter side
                ImageFilterView imageFilterView = (ImageFilterView) this.view;
                int width = imageFilterView.getWidth();
                int height = imageFilterView.getHeight();
                // For example, a 200 by 100 view with mRoundPercent 0.5 gives 100 * 0.5 / 2 = 25
                // px, and a percent of 1 gives half the short side.
                float min = Math.min(width, height) * imageFilterView.mRoundPercent / 2.0f;
                outline.setRoundRect(0, 0, width, height, min);
                return;
            case 1:
                // fixed corner radius
                ImageFilterView roundedView = (ImageFilterView) this.view;
                outline.setRoundRect(0, 0, roundedView.getWidth(), roundedView.getHeight(), roundedView.mRound);
                return;
            default:
                Chip chip = (Chip) this.view;
                ChipBackgroundDrawable drawable = chip.chipDrawable;
                if (drawable != null) {
                    drawable.getOutline(outline);
                    return;
                } else {
                    // With no drawable, a zero alpha leaves the outline transparent, so no visible
                    // shadow is cast.
                    outline.setAlpha(0.0f);
                    return;
                }
        }
    }
}
