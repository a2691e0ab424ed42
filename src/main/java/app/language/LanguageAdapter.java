/*
 * Shows language items as card rows in a RecyclerView and highlights or marks one of them. The
 * item list lives in an AsyncListDiffer, so the item count and binding both read its current list.
 * During binding, selectedPosition picks the mode: at -2 only the English row shows an icon; at -1
 * the row whose code equals the saved appLanguage preference gets the highlighted background; any
 * other value highlights the row at that position. Each row gets a click listener built from this
 * adapter and its holder.
 */
package app.language;

import app.actions.DispatchFunction0;

import app.binding.ItemLanguageBinding;

import kotlin.jvm.internal.Intrinsics;

import app.language.model.LanguageItem;

import app.trending2.DiffCallback;

import app.videolist.MenuClickListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.signature.AndroidResourceSignature;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public final class LanguageAdapter extends RecyclerView.Adapter {

    public final DispatchFunction0 onSelectionChanged;

    /**
     * Read during binding for the saved appLanguage when selectedPosition is -1.
     */
    public final SharedPreferences preferences;

    /**
     * Holds the displayed list; new lists given to it are diffed off the main thread and the
     * changes are dispatched to this adapter.
     */
    public final AsyncListDiffer differ;

    // -2: show the icon for English only; -1: highlight the saved app language; otherwise highlight this position
    public int selectedPosition;

    public LanguageAdapter(SharedPreferences sharedPreferences, DispatchFunction0 onSelectionChanged) {
        this.preferences = sharedPreferences;
        this.onSelectionChanged = onSelectionChanged;
        // The adapter starts by highlighting the saved language rather than a clicked position.
        this.selectedPosition = -1;
        DiffCallback diffCallback = new DiffCallback(7);
        this.differ = new AsyncListDiffer(this, diffCallback);
    }

    @Override
    public final int getItemCount() {
        // Sized from the differ's current list, the same list that binding indexes, so the two
        // stay consistent.
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(languageViewHolder, "holder");
        Object item = this.differ.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        LanguageItem languageItem = (LanguageItem) item;
        String langCode = languageItem.code;
        ItemLanguageBinding itemLanguageBinding = languageViewHolder.binding;
        // The holder's adapter is always this adapter, because onCreateViewHolder passes this when
        // building the holder.
        LanguageAdapter languageAdapter = languageViewHolder.adapter;
        TextView textView = itemLanguageBinding.nameView;
        ImageView imageView = itemLanguageBinding.iconView;
        LinearLayout linearLayout = itemLanguageBinding.itemLayout;
        textView.setText(languageItem.name);
        int selected = languageAdapter.selectedPosition;
        // Mode -2 changes only the icon's visibility and leaves the row background as it was.
        if (selected == -2) {
            Log.i("fdsjflkdsfdsf", "langCode: ".concat(langCode));
            if (langCode.equals("en")) {

                // Loads a drawable resource through Glide, themed with the view's theme and keyed
                // by an AndroidResourceSignature from the context.
                RequestManager requestManager = Glide.with(imageView);
                Integer resourceId = 2131231365;
                RequestBuilder requestBuilder = requestManager.as(Drawable.class);
                RequestBuilder requestOptions = requestBuilder.load(resourceId);
                Context context = imageView.getContext();
                RequestBuilder themedBuilder = (RequestBuilder) requestOptions.theme(context.getTheme());
                ((RequestBuilder) themedBuilder.signature(AndroidResourceSignature.obtain(context))).into(imageView);
                imageView.setVisibility(View.VISIBLE);
            } else {
                // GONE also collapses the icon's space, and it resets recycled views that earlier
                // showed the English icon.
                imageView.setVisibility(View.GONE);
            }
        } else if (selected != -1) {
            // Compares the holder's current adapter position with the chosen one; for example,
            // selectedPosition 3 highlights only the row bound at position 3.
            if (languageViewHolder.getBindingAdapterPosition() == languageAdapter.selectedPosition) {
                linearLayout.setBackgroundResource(2131231338);
            } else {
                linearLayout.setBackgroundResource(2131231341);
            }
        } else if (Intrinsics.areEqual(languageAdapter.preferences.getString("appLanguage", Locale.getDefault().getLanguage()), langCode)) {
            linearLayout.setBackgroundResource(2131231338);
        } else {
            linearLayout.setBackgroundResource(2131231341);
        }
        // Each bind sets a new listener, so a recycled root never keeps a listener from an earlier
        // row.
        itemLanguageBinding.root.setOnClickListener(new MenuClickListener(9, languageAdapter, languageViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view is inflated without attaching it to the parent, because RecyclerView adds the
        // item view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558509, viewGroup, false);
        // missingId always holds the ID being looked up, so the exception names the first required
        // child that is absent.
        int missingId = 2131362283;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362283);
        if (linearLayout != null) {
            missingId = 2131362747;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362747);
            if (imageView != null) {
                missingId = 2131362850;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362850);
                if (textView != null) {
                    // The inflated root is cast to CardView and becomes the binding's root.
                    CardView cardView = (CardView) view;

                    ItemLanguageBinding itemLanguageBinding = new ItemLanguageBinding(cardView, linearLayout, imageView, textView);
                    return new LanguageViewHolder(this, itemLanguageBinding);
                }
            }
        }
        // This is reached only when a required child view is missing, and the message gives that
        // view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
