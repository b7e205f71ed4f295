/*
 * Scans one file into the media store. Once connected, it scans filePath with no MIME type, then
 * disconnects on completion; both fields must be set first.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    public String filePath;

    public MediaScannerConnection scanner;

    @Override
    public final void onMediaScannerConnected()
    {
        scanner.scanFile(filePath, (String) null);
    }

    @Override
    public final void onScanCompleted(String path, Uri uri)
    {
        scanner.disconnect();
    }
}
