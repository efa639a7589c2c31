/*
 * Adapter showing one sticker image per drawable resource id in the given array, loaded
 * asynchronously through the shared Universal Image Loader. Each cell's ImageView takes its
 * sticker's resource id as its view id. It also gets a click listener built from this adapter and
 * that view.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class StickerAdapter extends BaseAdapter {

	Context context;
	IndexSelectionListener callback;

	public StickerAdapter(Context context, int layoutId, int[] stickerArray,
			IndexSelectionListener callback) {
		this.context = context;
		this.callback = callback;
		this.layoutId = layoutId;
		this.stickerIds = stickerArray;

		imageLoader = ImageLoader.getInstance();
		// Shows a loader drawable while decoding, and the stock gallery icon on failure or an
		// empty URI.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_loader)
				.showImageOnFail(android.R.drawable.ic_menu_gallery)
				.showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();
	}

	@Override
	@SuppressLint("ViewHolder")
	public View getView(int position, View view, ViewGroup parent) {
		// A fresh view is inflated on every call without reusing the passed-in view, which is why
		// the ViewHolder lint warning is suppressed.
		view = LayoutInflater.from(context).inflate(R.layout.stickerthree,
				parent, false);

		ImageView imageView = (ImageView) view.findViewById(R.id.stikitemviews);
		// Replaces the layout's id with the sticker's drawable id, so each cell's image carries
		// its own sticker id.
		imageView.setId(stickerIds[position]);

		imageLoader.displayImage("drawable://" + stickerIds[position], imageView,
				displayOptions);
		imageView.setOnClickListener(new StickerCellClickListener(this, imageView));
		return view;
	}

	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	private int layoutId;
	private int[] stickerIds;

	@Override
	public int getCount() {

		// The count equals the sticker array length, so every position getView receives indexes
		// into it.
		return stickerIds.length;
	}

	@Override
	public Object getItem(int position) {

		// Items and ids are not provided here; work is keyed by position and by the view ids set
		// in getView.
		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

}
