/*
 * Media-scan client that Fether_acts uses to register a newly saved file with the media store.
 * SaveAndOpenPortraitTask creates one right after a successful save and never keeps the reference,
 * so the object lives only through its own callbacks.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/**
 * The scan runs in two steps: connect(), then scanFile() once connected, then disconnect() after
 * completion.
 */
final class ReflectionMediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
	
	final Fether_acts activity;
	
	private MediaScannerConnection scanner;
	/**
	 * filePath is fixed at construction from the File's absolute path, so one object scans exactly
	 * one file.
	 */
	private String filePath, mimeType;
	
	public ReflectionMediaScanClient(Fether_acts activity, Context context, File file, String mimeType) {
		this.activity = activity;
		filePath = file.getAbsolutePath();
		scanner = new MediaScannerConnection(context, this);
		// connect() returns at once; the scan can only start in onMediaScannerConnected.
		scanner.connect();
	}

	@Override
	public void onMediaScannerConnected() {
		scanner.scanFile(filePath, mimeType);
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		// Releases the connection once the single file has been scanned.
		scanner.disconnect();
	}
}
