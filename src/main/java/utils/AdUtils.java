/*
 * Static helpers with no state of their own. canShowAd and canLoadAds both return exactly
 * canShowAds, and formatSize returns formatBytes, so the three ad checks and the two size formats
 * always agree.
 */
package utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.text.format.DateUtils;
import android.view.View;

import com.google.android.ump.UserMessagingPlatform;

import java.util.Locale;

/** Small helpers the screens share: whether ads may be requested, network, visibility, formats. */
public final class AdUtils {
    private AdUtils() {
    }

    /** Ads are requested only from a live activity, online, and when consent allows it. */
    public static boolean canShowAds(Activity activity) {
        // The && chain stops at the first false, so the consent lookup runs only for a live
        // activity that has a network.
        return !activity.isFinishing() && !activity.isDestroyed() && isNetworkAvailable(activity)
                && UserMessagingPlatform.getConsentInformation(activity).canRequestAds();
    }

    public static boolean canShowAd(Activity activity) {
        return canShowAds(activity);
    }

    public static boolean canLoadAds(Activity activity) {
        return canShowAds(activity);
    }

    /** True on a network with Wi-Fi, cellular or Ethernet transport. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager != null ? manager.getActiveNetwork() : null;
        NetworkCapabilities caps = network != null ? manager.getNetworkCapabilities(network) : null;
        // Only these three transports count; a network reporting only Bluetooth, for example,
        // returns false. A missing manager, network or capabilities object also gives false.
        return caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    /** VISIBLE or GONE. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** A byte count as "512 B", "1.5 KB", "12.3 MB" or "1.2 GB". */
    public static String formatBytes(long bytes) {
        // Below 1024, negatives included, the count is printed whole with no decimals, so 1023
        // gives "1023 B".
        if (bytes < 1024) return bytes + " B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        // Divides until the value is below 1024 or the unit reaches TB. 1536 becomes 1.5 with unit
        // 0, giving "1.5 KB". 2^50 bytes stop at TB as "1024.0 TB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal separator a dot whatever the device language is.
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    public static String formatSize(long bytes) {
        return formatBytes(bytes);
    }

    /** Seconds as "m:ss", or "h:mm:ss" from an hour on. */
    public static String formatTime(long seconds) {
        return DateUtils.formatElapsedTime(seconds);
    }

    /** Epoch milliseconds as a relative time such as "5 minutes ago". */
    public static String formatTimestamp(long millis) {
        // Measured against the current time, so the same millis read differently later on.
        return DateUtils.getRelativeTimeSpanString(millis).toString();
    }

    /** Puts the text on the clipboard. */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The clip carries the label "url" whatever the text is.
            clipboard.setPrimaryClip(ClipData.newPlainText("url", text));
        }
    }
}
