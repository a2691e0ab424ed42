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

/**
 * Shows Result items in the trending list. AsyncListDiffer diffs them off the main thread using
 * DiffCallback(1).
 */
public final class TrendingAdapter extends RecyclerView.Adapter {
    public final TrendingFragment fragment;
    public final AsyncListDiffer differ;

    public TrendingAdapter(TrendingFragment fragment) {
        this.fragment = fragment;
        this.differ = new AsyncListDiffer(this, new DiffCallback(1));
    }

    @Override
    public final int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TrendingViewHolder productViewHolder = (TrendingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(productViewHolder, "holder");
        Object obj = differ.getCurrentList().get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        Result product = (Result) obj;
        VideosItemsBinding itemRecyclerviewBinding = productViewHolder.binding;
        // The category text uses only the first entry, so an empty category list throws here.
        TrendingAdapter productAdapter = productViewHolder.adapter;
        ((TextView) itemRecyclerviewBinding.title).setText(product.getTitle());
        ((TextView) itemRecyclerviewBinding.category).setText(((Category) product.getCategory().get(0)).getName());
        ImageFilterView imageFilterView = (ImageFilterView) itemRecyclerviewBinding.thumbnail;
        // The Result must carry video data with a thumbnail. A null at either step throws before
        // any image is requested.
        String thumbnailUrl = product.getVideo_data().getThumbnail().getUrl();
        ImageLoader imageLoader = Coil.imageLoader(imageFilterView.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageFilterView.getContext());
        requestBuilder.data(thumbnailUrl);
        requestBuilder.target(imageFilterView);
        requestBuilder.scale(Scale.FILL);
        // The same icon shows while loading and on failure, so a recycled row shows the icon
        // rather than a previous item's image.
        requestBuilder.placeholder(R.drawable.vd_player_icon);
        requestBuilder.error(R.drawable.vd_player_icon);
        // Both click listeners below are set on every bind, so a recycled row acts on its current
        // item.
        imageLoader.enqueue(requestBuilder.build());
        ((ImageView) itemRecyclerviewBinding.downloadButton).setOnClickListener(new ItemClickListener2(productAdapter, product, 0));
        ((ConstraintLayout) itemRecyclerviewBinding.root).setOnClickListener(new ItemClickListener2(productAdapter, product, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.videos_items, viewGroup, false);
        // i2 tracks the view being looked up, so the exception names the first required view that
        // is missing.
        int i2 = R.id.downloadButton;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.downloadButton);
        if (imageView != null) {
            i2 = R.id.video_thumbnail;
            ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(inflate, R.id.video_thumbnail);
            if (imageFilterView != null) {
                i2 = R.id.linearthumb;
                // linearthumb is required but is not kept in the binding.
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linearthumb)) != null) {
                    i2 = R.id.textViewCategory;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textViewCategory);
                    if (textView != null) {
                        i2 = R.id.textViewTitle;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textViewTitle);
                        if (textView2 != null) {
                            return new TrendingViewHolder(this, new VideosItemsBinding((ConstraintLayout) inflate, imageView, imageFilterView, textView, textView2, 10));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
