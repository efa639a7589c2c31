/*
 * Wraps a MediaScannerConnection for one file. The constructor stores the path and connects,
 * onMediaScannerConnected starts the scan, and onScanCompleted disconnects.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/**
 * Connects to the media scanner when constructed, scans one file, and disconnects once that scan
 * completes.
 */
final class LandscapeMediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient
{

	private MediaScannerConnection scanner;
	private String filePath;
	private String mimeType;
	final LAndscp_maineditor editor;

	public LandscapeMediaScanClient(LAndscp_maineditor editor,Context context, File file, String mimeType)
	{

		this.editor = editor;
		filePath = file.getAbsolutePath();

		// This object is passed as the client, so both scanner callbacks come back to it.
		scanner = new MediaScannerConnection(context, this);

		// The scan starts only after the connection callback, not inside the constructor.
		scanner.connect();

	}

	@Override
	public void onMediaScannerConnected()
	{

		// Runs in the scanner's callback once the connection is made. filePath is the absolute
		// path taken at construction.
		scanner.scanFile(filePath, mimeType);

	}

	@Override
	public void onScanCompleted(String path, Uri uri)
	{

		// Disconnects after the single scan, and the connection is not reused.
		scanner.disconnect();

	}

}
