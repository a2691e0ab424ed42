/*
 * Builds each home-tab page on demand as a vertical stack of rows of three site tiles. The tiles
 * come from the map entry whose key is the page position. Each tile shows the site's icon and name
 * and passes its link to the fragment when tapped.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.model.websites.WebSiteModel;

import java.util.HashMap;
import java.util.List;

/**
 * The site tiles of the home tab: one page per map key, three tiles a row. A tap hands the tile's
 * link (a URL or a downloader keyword) to HomeFragment.handleWebsiteClick.
 */
public final class SitesPagerAdapter extends PagerAdapter {
    public final HomeFragment fragment;
    public final HashMap<Integer, List<WebSiteModel>> pages;

    public SitesPagerAdapter(HomeFragment fragment, HashMap<Integer, List<WebSiteModel>> pages) {
        this.fragment = fragment;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        LinearLayout page = new LinearLayout(container.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        // The position is used as the map key, so the keys must run from 0 to size - 1 for every
        // page to find its list.
        List<WebSiteModel> sites = pages.get(position);
        for (int i = 0; i < sites.size(); i++) {
            // i = 0 starts the first row, so row is never null when a tile is added. Seven tiles
            // give rows of 3, 3 and 1.
            if (i % 3 == 0) {
                row = new LinearLayout(container.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                page.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            WebSiteModel site = sites.get(i);
            // row is passed only for its layout params; the tile is added below with params of its
            // own.
            View tile = inflater.inflate(R.layout.item_site, row, false);
            ((ImageView) tile.findViewById(R.id.ivSiteIcon)).setImageResource(site.getIcon());
            ((TextView) tile.findViewById(R.id.tvSiteName)).setText(site.getName());
            tile.setOnClickListener(v -> fragment.handleWebsiteClick(site.getWebLink()));
            // Width 0 with weight 1 splits a row among its tiles, so a last row holding one tile
            // spans the whole width.
            row.addView(tile, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
