/*
 * Holds the views of one trending video row: a download button image, an ImageFilterView
 * thumbnail, and the category and title labels, all inside a ConstraintLayout root.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of videos_items (a trending video row), built by TrendingAdapter. */
public final class VideosItemsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView downloadButton;
    /**
     * ImageFilterView extends ImageView from the ConstraintLayout library, so the usual ImageView
     * image calls work on the thumbnail.
     */
    public final ImageFilterView thumbnail;
    public final TextView category;
    public final TextView title;

    /** kind is the adapter's own tag for this binding; it changes nothing. */
    public VideosItemsBinding(ConstraintLayout root, ImageView downloadButton, ImageFilterView thumbnail, TextView category, TextView title, int kind) {
        this.root = root;
        this.downloadButton = downloadButton;
        this.thumbnail = thumbnail;
        this.category = category;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
