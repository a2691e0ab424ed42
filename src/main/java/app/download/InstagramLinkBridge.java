/*
 * Receives media links from JavaScript running in a WebView and turns them into one
 * DownloadDataModel handed to the finder's callback. The page passes a JSON array of objects with
 * "link" and "thumb" keys; the first item's thumb becomes the model's thumbnail and the finder
 * supplies the referer.
 */
package app.download;

import android.util.Log;
import android.webkit.JavascriptInterface;

import kotlin.jvm.internal.Intrinsics;


import kotlin.text.StringsKt;

import com.cytadex.videodownloader.model.downloads.DownloadDataModel;
import com.cytadex.videodownloader.model.downloads.DownloadDataUrlsModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class InstagramLinkBridge {
    public final InstagramLinkFinder finder;

    public InstagramLinkBridge(InstagramLinkFinder finder) {
        this.finder = finder;
    }

    /**
     * Called by the WebView on its JavaScript bridge thread rather than the main thread, so the
     * callback runs there too.
     */
    @JavascriptInterface
    public final void onDownloadLinksFound(String resultsJson) {
        Intrinsics.checkNotNullParameter(resultsJson, "resultsJson");
        try {
            JSONArray results = new JSONArray(resultsJson);
            List urlModels = new ArrayList();
            int length = results.length();
            String thumb = "";
            for (int i = 0; i < length; i++) {
                JSONObject item = results.getJSONObject(i);
                // getString throws if either key is absent, which abandons the whole array: the
                // catch only logs and the callback is not invoked.
                String link = item.getString("link");
                String thumbUrl = item.getString("thumb");
                Log.i("DownloadTAGLINK", "Link: " + link + ", Thumb: " + thumbUrl);
                if (i == 0) {
                    Intrinsics.checkNotNull(thumbUrl);
                    thumb = thumbUrl;
                }
                Intrinsics.checkNotNull(link);

                // Case-insensitive substring test anywhere in the URL: ".../v.MP4?x=1" counts as
                // video (mp4, 720p), anything else as an image (jpeg, 1080x1080); these quality
                // labels are fixed, not read from the media.
                boolean isVideo = StringsKt.contains(link, "mp4", true);
                String type = isVideo ? "mp4" : "jpeg";
                String quality = isVideo ? "720p" : "1080x1080";
                String extension = isVideo ? "mp4" : "jpg";

                urlModels.add(new DownloadDataUrlsModel(link, type, quality, extension, "Unknown"));
            }

            String timestamp = String.valueOf(System.currentTimeMillis());
            String title = "Instagram_" + timestamp;
            DownloadDataModel slideModel = new DownloadDataModel(
                    "Instagram",
                    title,
                    "Instagram media",
                    thumb,
                    0L,
                    "",
                    urlModels,
                    finder.referer
            );
            Log.i("TAG_links", "Slide model created with " + urlModels.size() + " items");

            // An empty array still gets here, with no URLs and an empty thumb; exceptions thrown
            // by the callback are caught and logged under the same parse message.
            finder.callback.invoke(slideModel);
        } catch (Exception e) {
            Log.e("Download", "Failed to parse JSON: " + e.getMessage());
        }
    }
}
