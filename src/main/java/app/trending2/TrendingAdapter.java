/*
 * Shows a list of Result videos, taking items from an AsyncListDiffer whose DiffCallback kind 1
 * matches Results by id. onCreateViewHolder inflates the videos_items layout, checks that five
 * required child views exist and wraps them in a VideosItemsBinding held by a TrendingViewHolder.
 * onBindViewHolder fills in the title and the first category name and asks Coil to load the
 * thumbnail asynchronously. It then attaches TrendingItemClickListener instances carrying the
 * adapter and the video, with 0 for the download button and 1 for the whole row.
 */
package app.trending2;

import app.bindings.VideosItemsBinding;
import kotlin.jvm.internal.Intrinsics;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Scale;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.fragmentUi.trending.TrendingFragment;
import com.cytadex.videodownloader.retrofit.videosModel.Category;
import com.cytadex.videodownloader.retrofit.videosModel.Result;

public final class TrendingAdapter extends RecyclerView.Adapter {
    public final TrendingFragment fragment;
    public final AsyncListDiffer differ;

    public TrendingAdapter(TrendingFragment fragment) {
        this.fragment = fragment;
        this.differ = new AsyncListDiffer(this, new DiffCallback(1));
    }

    @Override
    public final int getItemCount() {
        // Follows the differ's current list, which changes only when a submitted list has been
        // diffed and applied.
        return differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TrendingViewHolder trendingViewHolder = (TrendingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(trendingViewHolder, "holder");
        Object item = differ.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        Result video = (Result) item;
        VideosItemsBinding binding = trendingViewHolder.binding;
        TrendingAdapter adapter = trendingViewHolder.adapter;
        ((TextView) binding.title).setText(video.getTitle());
        ((TextView) binding.category).setText(((Category) video.getCategory().get(0)).getName());
        ImageFilterView imageFilterView = (ImageFilterView) binding.thumbnail;
        String thumbnailUrl = video.getVideo_data().getThumbnail().getUrl();
        // The loader comes from the view's context and enqueue returns at once; the placeholder
        // shows until loading ends, and the same icon serves as the error image.
        ImageLoader imageLoader = Coil.imageLoader(imageFilterView.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageFilterView.getContext());
        requestBuilder.data(thumbnailUrl);
        requestBuilder.target(imageFilterView);
        // Scale.FILL makes the image cover the target's bounds, cropping whatever overflows rather
        // than leaving empty space.
        requestBuilder.scale(Scale.FILL);
        requestBuilder.placeholder(R.drawable.vd_player_icon);
        requestBuilder.error(R.drawable.vd_player_icon);
        imageLoader.enqueue(requestBuilder.build());
        ((ImageView) binding.downloadButton).setOnClickListener(new TrendingItemClickListener(adapter, video, 0));
        ((ConstraintLayout) binding.root).setOnClickListener(new TrendingItemClickListener(adapter, video, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.videos_items, parent, false);
        // missingId tracks the view being looked up, so the exception names the first required view that
        // is missing.
        int missingId = R.id.downloadButton;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.downloadButton);
        if (imageView != null) {
            missingId = R.id.video_thumbnail;
            ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(itemView, R.id.video_thumbnail);
            if (imageFilterView != null) {
                missingId = R.id.linearthumb;
                // This layout is only required to exist; it is not passed into the binding.
                if (((LinearLayout) ViewBindings.findChildViewById(itemView, R.id.linearthumb)) != null) {
                    missingId = R.id.textViewCategory;
                    TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.textViewCategory);
                    if (textView != null) {
                        missingId = R.id.textViewTitle;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(itemView, R.id.textViewTitle);
                        if (textView2 != null) {
                            return new TrendingViewHolder(this, new VideosItemsBinding((ConstraintLayout) itemView, imageView, imageFilterView, textView, textView2, 10));
                        }
                    }
                }
            }
        }
        // Example: if textViewCategory is absent, missingId was last set to it, so the message
        // names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
