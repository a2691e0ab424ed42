/*
 * Scan-completion listener whose callback does nothing, usable wherever a listener must be
 * supplied.
 */
package app.download;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class NoOpMediaScanListener  implements MediaScannerConnection.OnScanCompletedListener{
    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String path, Uri uri) {
    }
}
