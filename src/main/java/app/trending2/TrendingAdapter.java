package app.trending2;

import app.bindings.FragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import app.helpers.PremiumBinding;
import app.imageloading.ImageLoaderProvider;
import app.imageloading.ImageLoaderService;
import app.imagerequest.ImageRequestBuilder;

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
        FragmentBinding itemRecyclerviewBinding = productViewHolder.binding;
        // The category text uses only the first entry, so an empty category list throws here.
        TrendingAdapter productAdapter = productViewHolder.adapter;
        ((TextView) itemRecyclerviewBinding.title).setText(product.getTitle());
        ((TextView) itemRecyclerviewBinding.category).setText(((Category) product.getCategory().get(0)).getName());
        ImageFilterView imageFilterView = (ImageFilterView) itemRecyclerviewBinding.thumbnail;
        // The Result must carry video data with a thumbnail. A null at either step throws before
        // any image is requested.
        String thumbnailUrl = product.getVideo_data().getThumbnail().getUrl();
        ImageLoaderService imageLoader = ImageLoaderProvider.get(imageFilterView.getContext());
        ImageRequestBuilder requestBuilder = new ImageRequestBuilder(imageFilterView.getContext());
        requestBuilder.url = thumbnailUrl;
        requestBuilder.into(imageFilterView);
        requestBuilder.centerCrop();
        // The same icon shows while loading and on failure, so a recycled row shows the icon
        // rather than a previous item's image.
        requestBuilder.placeholder(R.drawable.vd_player_icon);
        requestBuilder.error(R.drawable.vd_player_icon);
        requestBuilder.listener = new PremiumBinding(productAdapter, product, productViewHolder, 3);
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
        ImageView imageView = (ImageView) com.bumptech.glide.c_2.r(R.id.downloadButton, inflate);
        if (imageView != null) {
            i2 = R.id.video_thumbnail;
            ImageFilterView imageFilterView = (ImageFilterView) com.bumptech.glide.c_2.r(R.id.video_thumbnail, inflate);
            if (imageFilterView != null) {
                i2 = R.id.linearthumb;
                // linearthumb is required but is not kept in the binding.
                if (((LinearLayout) com.bumptech.glide.c_2.r(R.id.linearthumb, inflate)) != null) {
                    i2 = R.id.textViewCategory;
                    TextView textView = (TextView) com.bumptech.glide.c_2.r(R.id.textViewCategory, inflate);
                    if (textView != null) {
                        i2 = R.id.textViewTitle;
                        TextView textView2 = (TextView) com.bumptech.glide.c_2.r(R.id.textViewTitle, inflate);
                        if (textView2 != null) {
                            return new TrendingViewHolder(this, new FragmentBinding((ConstraintLayout) inflate, imageView, imageFilterView, textView, textView2, 10));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
