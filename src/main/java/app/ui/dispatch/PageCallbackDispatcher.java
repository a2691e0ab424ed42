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
     * Its runtime class must match type, because every case casts it without checking.
     */
    public final Object target;

    public PageCallbackDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    // Type 3 forwards every event to a list of registered callbacks
    public PageCallbackDispatcher() {
        this.type = 3;
        this.target = new ArrayList(3);
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        // Only types 0, 2 and 3 react to this event.
        switch (this.type) {
            case 0:
                // A null adapter reports the field name and then throws, so a type 0
                // instance needs its adapter set before any page event.
                VideoPlayerAdapter videoPlayerAdapter = ((VideoPlayerFragment) this.target).adapter;
                if (videoPlayerAdapter != null) {
                    videoPlayerAdapter.initialized = false;
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            case 2:
                ((OnPageChangeListenerHelper) this.target).onPageScrolled(i, f);
                return;
            case 3:
                try {
                    // The size is read once, so only callbacks present when dispatch starts are
                    // visited. A ConcurrentModificationException raised during dispatch is
                    // rethrown as IllegalStateException.
                    ArrayList callbacks = (ArrayList) this.target;
                    int size = callbacks.size();
                    int index = 0;
                    while (index < size) {
                        Object callback = callbacks.get(index);
                        index++;
                        ((ViewPager2.OnPageChangeCallback) callback).onPageScrolled(i, f, i2);
                    }
                    return;
                } catch (ConcurrentModificationException e3) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e3);
                }
            default:
                return;
        }
    }

    @Override
    public void onPageSelected(int i) {
        switch (this.type) {
            case 0:
                ArrayList arrayList = MainActivity.cachedItems;
                // The title changes only while cached items exist and playlistIndex is not -1.
                // Position i indexes cachedItems directly.
                if (!arrayList.isEmpty() && MainActivity.playlistIndex != -1) {
                    TextView textView = (TextView) ((VideoPlayerFragment) this.target).getBinding().titleText;
                    // For example, name "clip" with extension "mp4" shows "clip.mp4".
                    textView.setText(((com.cytadex.videodownloader.database.downloadFile.DownloadFile) arrayList.get(i)).title + "." + ((com.cytadex.videodownloader.database.downloadFile.DownloadFile) arrayList.get(i)).extension);
                    break;
                }
                break;
            case 1:
                ViewVideoFragment viewVideoFragment = (ViewVideoFragment) this.target;
                // The position is stored before the binding check, so it is kept even when the
                // null-binding path throws.
                viewVideoFragment.selectedPosition = i;
                FragmentViewVideoBinding languageBinding = viewVideoFragment.binding;
                if (languageBinding != null) {
                    ((TextView) languageBinding.tvTitle).setText(((Result) MainActivity.cachedUrls.get(i)).getTitle());
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                try {
                    ArrayList callbacks = (ArrayList) this.target;
                    int size = callbacks.size();
                    int index = 0;
                    while (index < size) {
                        Object callback = callbacks.get(index);
                        index++;
                        ((ViewPager2.OnPageChangeCallback) callback).onPageSelected(i);
                    }
                    break;
                } catch (ConcurrentModificationException e3) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e3);
                }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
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
                    ArrayList callbacks = (ArrayList) this.target;
                    int size = callbacks.size();
                    int index = 0;
                    while (index < size) {
                        Object callback = callbacks.get(index);
                        index++;
                        ((ViewPager2.OnPageChangeCallback) callback).onPageScrollStateChanged(i);
                    }
                    break;
                } catch (ConcurrentModificationException e3) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e3);
                }
        }
    }
}
