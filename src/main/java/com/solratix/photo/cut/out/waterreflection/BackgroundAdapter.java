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

public class BackgroundAdapter extends BaseAdapter
{

	Context context;
	IndexSelectionListener listener;
	private int layoutId;
	private int[] imageIds;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	final LAndscp_maineditor editor;

	public BackgroundAdapter(LAndscp_maineditor editor,Context context, int layoutId, int[] imageIds, IndexSelectionListener listener) {
		this.editor = editor;
		this.context = context;
		this.listener = listener;
		this.layoutId = layoutId;
		this.imageIds = imageIds;

		imageLoader = ImageLoader.getInstance();

		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ic_loader)
		.showImageOnFail(android.R.drawable.ic_menu_gallery)
		.showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();
	}


	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View gridItem = inflater.inflate(R.layout.stickerthree, parent, false);

		ImageView sticker = (ImageView) gridItem.findViewById(R.id.stikitemviews);

		// Once this runs, the view's id is the drawable id, so a later lookup by
		// R.id.stikitemviews on this cell no longer finds it.
		sticker.setId(imageIds[position]);

		imageLoader.displayImage("drawable://" + imageIds[position], sticker, displayOptions);

		return gridItem;
	}


	@Override
	public int getCount() {
		return imageIds.length;
	}


	@Override
	public Object getItem(int position) {
		// Items are not exposed through the adapter: every position returns null here and id 0
		// below.
		return null;
	}


	@Override
	public long getItemId(int position) {
		return 0;
	}
}
