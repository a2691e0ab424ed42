/*
 * Feeds a ViewPager its pages. Each drawable id gets an ImageView built on demand, and the native
 * ad view becomes the last page once nativeAdView is set.
 */
package app.download.click

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Pages of full-size images (drawable ids), followed by nativeAdView as one more page once it is
 * set.
 */
class IntroPagerAdapter(val images: ArrayList<Int>) : PagerAdapter() {

    var nativeAdView: NativeAdView? = null

    /**
     * With three images this gives 3 pages, or 4 once the ad view is set, with the ad at position
     * 3.
     */
    override fun getCount(): Int = images.size + if (nativeAdView != null) 1 else 0

    /**
     * instantiateItem returns the page view itself as the key, so identity is the match.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page: View
        if (position < images.size) {
            val imageView = ImageView(container.context)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView.setImageResource(images[position])
            page = imageView
        } else {
            // The ad view is inflated without a parent; it is moved here if it still has one.
            page = nativeAdView!!
            (page.parent as? ViewGroup)?.removeView(page)
        }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The key is the view that instantiateItem added.
        container.removeView(obj as View)
    }
}
