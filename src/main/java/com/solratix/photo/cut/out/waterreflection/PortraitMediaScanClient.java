/*
 * Adds one file to the Android media store by scanning its absolute path through a
 * MediaScannerConnection that this object both owns and listens to. Creating the object starts the
 * sequence, and the callbacks carry it to the end without reporting anything back to
 * Portrait_acts.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

final class PortraitMediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {

    final Portrait_acts activity;

    private MediaScannerConnection scanner;
    private String mimeType, path;

    public PortraitMediaScanClient(Portrait_acts activity, Context context, File file, String mimeType) {
        this.activity = activity;
        this.path = file.getAbsolutePath();
        scanner = new MediaScannerConnection(context, this);
        // The connection opens at construction. The scan starts in onMediaScannerConnected, and
        // the connection closes after onScanCompleted.
        scanner.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        this.scanner.scanFile(this.path, this.mimeType);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        scanner.disconnect();
    }
}
