/*
 * Media scanner client whose connection and scan-complete callbacks both do nothing, so scans get
 * no follow-up.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
   @Override
   public final void onMediaScannerConnected() {
   }

   @Override
   public final void onScanCompleted(String path, Uri uri) {
   }
}
