/*
 * Adapts ViewPager2 page events to several receivers chosen by a type code fixed at construction,
 * with each of the three overridden callbacks switching on that code. Types 0 and 1 update a
 * fragment from the static lists MainActivity.cachedItems and MainActivity.cachedUrls, indexed by
 * page position, so those lists must line up with the pager's pages. Type 2 only passes on scroll
 * offsets. Type 3 passes each event to every callback stored in target and turns a
 * ConcurrentModificationException raised during that into an IllegalStateException.
 */
package app.ui.dispatch;

import app.language.FragmentViewVideoBinding;

import kotlin.jvm.internal.Intrinsics;

import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper;

import videoplayer.VideoPlayerAdapter;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.videoPlayer.VideoPlayerFragment;
import com.cytadex.videodownloader.fragmentUi.viewVideo.ViewVideoFragment;
import com.cytadex.videodownloader.retrofit.videosModel.Result;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

/**
 * Routes each page callback by type: 0 drives a VideoPlayerFragment, 1 a ViewVideoFragment, 2 an
 * OnPageChangeListenerHelper, and 3 a list of ViewPager2.OnPageChangeCallback callbacks. A type that a method does not handle does nothing
 * there.
 */
public final class PageCallbackDispatcher extends ViewPager2.OnPageChangeCallback {

    // Selects which page callback behaviour this instance performs
    public final int type;

    /**
     * Receiver of the events, cast on each call: a VideoPlayerFragment for type 0, a
     * ViewVideoFragment for type 1, an OnPageChangeListenerHelper for type 2 and an ArrayList of
     * callbacks for type 3.
     */
    public final Object target;

    /**
     * Takes target first and type second. Nothing checks that they fit together, so a wrong
     * pairing throws ClassCastException at the first event that handles that type.
     */
    public PageCallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // Type 3 forwards every event to a list of registered callbacks
    public PageCallbackDispatcher() {
        // The list starts empty with room for three; callbacks are added to it through the public
        // target field.
        this.type = 3;
        this.target = new ArrayList(3);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.type) {
            case 0:
                // A null adapter reports the field name and then throws, so a type 0
                // instance needs its adapter set before any page event.
                VideoPlayerAdapter videoPlayerAdapter = ((VideoPlayerFragment) this.target).adapter;
                // Clearing initialized is the only effect here; position and offsets are ignored
                // for type 0.
                if (videoPlayerAdapter != null) {
                    videoPlayerAdapter.initialized = false;
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            case 2:
                ((OnPageChangeListenerHelper) this.target).onPageScrolled(position, positionOffset);
                return;
            case 3:
                try {
                    ArrayList callbacks = (ArrayList) this.target;
                    // The size is read once before the loop, and each callback is fetched by index
                    // and called in list order with the same three arguments.
                    int size = callbacks.size();
                    int index = 0;
                    while (index < size) {
                        Object callback = callbacks.get(index);
                        index++;
                        ((ViewPager2.OnPageChangeCallback) callback).onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Type 2 and unknown types fall out of the switch, so a page selection does nothing for
        // them.
        switch (this.type) {
            case 0:
                ArrayList cachedItems = MainActivity.cachedItems;
                // The title changes only while cached items exist and playlistIndex is not -1.
                // The position indexes cachedItems directly.
                if (!cachedItems.isEmpty() && MainActivity.playlistIndex != -1) {
                    TextView textView = (TextView) ((VideoPlayerFragment) this.target).getBinding().titleText;
                    // The title is the item's title and extension joined by a dot, so title "clip"
                    // with extension "mp4" shows as "clip.mp4".
                    textView.setText(((com.cytadex.videodownloader.database.downloadFile.DownloadFile) cachedItems.get(position)).title + "." + ((com.cytadex.videodownloader.database.downloadFile.DownloadFile) cachedItems.get(position)).extension);
                    break;
                }
                break;
            case 1:
                ViewVideoFragment viewVideoFragment = (ViewVideoFragment) this.target;
                // The position is stored before the binding check, so it is kept even when a
                // missing binding throws below.
                viewVideoFragment.selectedPosition = position;
                FragmentViewVideoBinding viewVideoBinding = viewVideoFragment.binding;
                if (viewVideoBinding != null) {
                    ((TextView) viewVideoBinding.tvTitle).setText(((Result) MainActivity.cachedUrls.get(position)).getTitle());
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                try {
                    // Passes the selected position to each callback in list order.
                    ArrayList callbacks = (ArrayList) this.target;
                    int size = callbacks.size();
                    int index = 0;
                    while (index < size) {
                        Object callback = callbacks.get(index);
                        index++;
                        ((ViewPager2.OnPageChangeCallback) callback).onPageSelected(position);
                    }
                    break;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only types 0 and 3 react to scroll state changes; types 1 and 2 ignore them.
        switch (this.type) {
            case 0:
                // As in onPageScrolled, any event clears the adapter's initialized flag.
                VideoPlayerAdapter videoPlayerAdapter = ((VideoPlayerFragment) this.target).adapter;
                if (videoPlayerAdapter != null) {
                    videoPlayerAdapter.initialized = false;
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            case 3:
                try {
                    // Same relay as in onPageScrolled, passing the new state on unchanged.
                    ArrayList callbacks = (ArrayList) this.target;
                    int size = callbacks.size();
                    int index = 0;
                    while (index < size) {
                        Object callback = callbacks.get(index);
                        index++;
                        ((ViewPager2.OnPageChangeCallback) callback).onPageScrollStateChanged(state);
                    }
                    break;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }
}
