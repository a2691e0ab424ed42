/*
 * Shows one of two selectable lists, fixed by which constructor is used: the TrendingFragment
 * constructor sets mode 0, which shows Results names in single-TextView rows, and the
 * PreferenceStore constructor sets mode 1, which shows SearchEngine rows with a selected or
 * unselected icon. getItemCount, onCreateViewHolder and onBindViewHolder each switch on mode, and
 * every row reads its item from the AsyncListDiffer's current list. Holders reach the adapter
 * through their adapter field, so selectedPosition is shared by all rows. In mode 1 the value -1
 * means no row has been picked, so the stored "searchEngineId" preference decides which row looks
 * selected.
 */
package app.trending2;

import kotlin.jvm.internal.Intrinsics;
import prefs.PreferenceStore;
import app.common.ListItemBinding;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBindings;
import app.helpers.MenuItemBinding;
import app.searchlist.MenuItemHolder;
import app.searchmodel.SearchEngine;
import app.videolist.MenuClickListener;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.fragmentUi.trending.TrendingFragment;
import com.cytadex.videodownloader.retrofit.videosModel.Results;

public final class ChoiceListAdapter extends RecyclerView.Adapter {
    /**
     * Holds the fragment in mode 0 and the PreferenceStore in mode 1; it is cast to
     * PreferenceStore only in the mode 1 bind branch, so the two must stay paired with their
     * modes.
     */
    public final Object host;
    /**
     * 0 picks the Results rows; any other value falls to the default branches, which handle
     * SearchEngine rows.
     */
    public final int mode;
    public final AsyncListDiffer differ;
    /**
     * The mode 0 constructor does not set this, so it keeps Java's default 0 and the row at
     * position 0 is drawn as selected at first; mode 1 starts it at -1.
     */
    public int selectedPosition;

    public ChoiceListAdapter(TrendingFragment fragment) {
        this.mode = 0;
        this.host = fragment;
        // DiffCallback kind 0 matches Results by getId and compares contents with equals.
        this.differ = new AsyncListDiffer(this, new DiffCallback(0));
    }

    @Override
    public final int getItemCount() {
        // Both branches return the same size; the switch only mirrors the layout of the other two
        // methods.
        switch (this.mode) {
            case 0:
                return this.differ.getCurrentList().size();
            default:
                return this.differ.getCurrentList().size();
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int currentMode = this.mode;
        AsyncListDiffer listDiffer = this.differ;
        switch (currentMode) {
            case 0:
                final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
                Object chipItem = listDiffer.getCurrentList().get(position);
                Intrinsics.checkNotNullExpressionValue(chipItem, "get(...)");
                final Results resultItem = (Results) chipItem;
                TextView textView = (TextView) itemViewHolder.binding.name;
                View view = (TextView) itemViewHolder.binding.root;
                textView.setText(resultItem.getName());
                // Example: with selectedPosition 2, row 2 gets the primary-colour tint and white
                // text, and every other row gets a white tint and grey text. Both branches set
                // both properties, so a recycled view never keeps the previous row's colours.
                if (itemViewHolder.getBindingAdapterPosition() == itemViewHolder.adapter.selectedPosition) {
                    Resources resources = view.getContext().getResources();
                    textView.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.appPrimaryColor, null)));
                    textView.setTextColor(ResourcesCompat.getColor(view.getContext().getResources(), R.color.white, null));
                } else {
                    Resources resources = view.getContext().getResources();
                    textView.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.white, null)));
                    textView.setTextColor(ResourcesCompat.getColor(view.getContext().getResources(), R.color.greyTransparent, null));
                }
                // The listener receives the adapter, the holder and the bound item;
                // setOnClickListener replaces any listener left from an earlier bind of this view.
                view.setOnClickListener(new ItemClickListener(itemViewHolder.adapter, itemViewHolder, resultItem, 0));
                return;
            default:
                final MenuItemHolder menuItemHolder = (MenuItemHolder) holder;
                Intrinsics.checkNotNullParameter(menuItemHolder, "holder");
                Object engineItem = listDiffer.getCurrentList().get(position);
                Intrinsics.checkNotNullExpressionValue(engineItem, "get(...)");
                final SearchEngine searchEngine = (SearchEngine) engineItem;
                TextView textView2 = (TextView) menuItemHolder.binding.label;
                ImageView imageView = (ImageView) menuItemHolder.binding.icon;
                textView2.setText(searchEngine.name);
                // Once a row has been picked, selectedPosition alone decides the icon, and the
                // stored preference is ignored.
                if (menuItemHolder.adapter.selectedPosition != -1) {
                    if (menuItemHolder.getBindingAdapterPosition() == menuItemHolder.adapter.selectedPosition) {
                        imageView.setImageResource(R.drawable.ic_selected);
                    } else {
                        imageView.setImageResource(R.drawable.ic_unselected);
                    }
                } else if (((PreferenceStore) menuItemHolder.adapter.host).preferences.getInt("searchEngineId", 1) == searchEngine.id) {
                    imageView.setImageResource(R.drawable.ic_selected);
                } else {
                    imageView.setImageResource(R.drawable.ic_unselected);
                }
                ((LinearLayout) menuItemHolder.binding.root).setOnClickListener(new MenuClickListener(12, menuItemHolder.adapter, menuItemHolder));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; mode alone chooses the layout, so every row of one adapter has the
        // same shape.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View chipView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
                // With attachToRoot false, inflate returns the layout's root view unattached; the
                // RecyclerView attaches it later.
                if (chipView == null) {
                    throw new NullPointerException("rootView");
                }
                // The layout's root is itself the TextView, so the same view is passed for both
                // view arguments of the binding.
                TextView textView = (TextView) chipView;
                return new ItemViewHolder(this, new ListItemBinding(13, textView, textView));
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View menuView = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false);
                // missingId is updated before each lookup, so the exception names the first required view
                // that was not found.
                int missingId = R.id.icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(menuView, R.id.icon);
                if (imageView != null) {
                    missingId = R.id.textViewTitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(menuView, R.id.textViewTitle);
                    if (textView2 != null) {
                        // The root is cast to LinearLayout here, and onBindViewHolder casts it the
                        // same way to set the row's click listener.
                        return new MenuItemHolder(this, new MenuItemBinding((LinearLayout) menuView, imageView, textView2, 22));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(menuView.getResources().getResourceName(missingId)));
        }
    }

    /**
     * Kind 8 is not matched by any numbered case in DiffCallback, so SearchEngine items are
     * compared in its default branches, by id and by equals.
     */
    public ChoiceListAdapter(PreferenceStore preferenceStore) {
        this.mode = 1;
        this.host = preferenceStore;
        this.selectedPosition = -1;
        this.differ = new AsyncListDiffer(this, new DiffCallback(8));
    }
}
