/*
 * Inflates the trending screen and keeps its views, each found once by id in the private
 * constructor.
 */
package views;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cytadex.videodownloader.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/** Binding of fragment_trending (the trending screen). */
public final class TrendingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView iconButton;
    public final RecyclerView choiceRecycler;
    public final RecyclerView trendingRecycler;
    public final ShimmerFrameLayout shimmerLayout;
    public final ConstraintLayout adContainer;
    public final FrameLayout adFrame;
    public final TextView adLabel;

    private TrendingBinding(ConstraintLayout root) {
        this.root = root;
        // Each lookup returns null if the id is not in fragment_trending, and the field then stays
        // null.
        iconButton = root.findViewById(R.id.iconButton);
        choiceRecycler = root.findViewById(R.id.choiceRecycler);
        trendingRecycler = root.findViewById(R.id.trendingRecycler);
        shimmerLayout = root.findViewById(R.id.shimmerLayout);
        adContainer = root.findViewById(R.id.adContainer);
        adFrame = root.findViewById(R.id.adFrame);
        adLabel = root.findViewById(R.id.adLabel);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static TrendingBinding inflate(LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the layout_ attributes on the root; the cast
        // requires fragment_trending's root to be a ConstraintLayout.
        return new TrendingBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_trending, null, false));
    }
}
