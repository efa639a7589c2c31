/*
 * Grid adapter that shows one cell per drawable id in imageIds, loading each through Universal
 * Image Loader. The loader shows a spinner drawable while loading and a gallery icon on failure or
 * empty URI. getView builds a cell, tags its ImageView with the drawable id and queues an
 * asynchronous load. Callers work with positions only, since getItem and getItemId carry no data.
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

public class PortraitBackgroundAdapter extends BaseAdapter {
    final Portrait_acts activity;

    IndexSelectionListener listener;
    Context context;
    private int layoutId;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    /**
     * Must be non-null. Its length is the cell count, and position indexes it directly, so every
     * position the grid asks for must be below that length.
     */
    private int[] imageIds;

    public PortraitBackgroundAdapter(Portrait_acts activity, Context context, int layoutId, int[] imageIds, IndexSelectionListener listener) {
        this.activity = activity;
        this.context = context;
        this.listener = listener;
        this.layoutId = layoutId;
        this.imageIds = imageIds;
        // getInstance returns the shared ImageLoader, which must already have been configured with
        // init before displayImage runs.
        this.imageLoader = ImageLoader.getInstance();
        // The display options are built once in the constructor and reused for every cell.
        this.displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_loader)
                .showImageOnFail(android.R.drawable.ic_menu_gallery)
                .showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
                .build();
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View view, ViewGroup parent) {
        // A new cell is inflated on every call and the recycled view is ignored, which is why the
        // ViewHolder lint warning is suppressed.
        View v = LayoutInflater.from(context).inflate(R.layout.stickerthree, parent, false);
        ImageView imageView = (ImageView) v.findViewById(R.id.stikitemviews);
        // Each image view takes its sticker's drawable id as its view id.
        imageView.setId(imageIds[position]);
        imageLoader.displayImage("drawable://" + imageIds[position], imageView, displayOptions);
        return v;
    }

    @Override
    public int getCount() {
        // The number of cells equals the number of ids. getItem always returns null and getItemId
        // always returns 0.
        return imageIds.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
