/*
 * Grid adapter that lists image paths for a Portrait_acts screen, one row per path added through
 * addPath. Glide loads each thumbnail from its path, and each thumbnail gets an
 * ImageOptionsListener bound to its position that offers SET or DELETE on tap.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class GalleryGridAdapter extends BaseAdapter {
    final Portrait_acts activity;

    /**
     * Raw list of path Strings; getView casts each entry to String, so only Strings may be added.
     */
    ArrayList paths = new ArrayList();
    private LayoutInflater inflater;

    public GalleryGridAdapter(Portrait_acts activity, Context context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    void addPath(String path) {
        paths.add(path);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a fresh row is inflated on every call, which the ViewHolder
        // lint suppression above allows.
        convertView = inflater.inflate(R.layout.bodder_view, parent, false);

        final ImageView imageView = (ImageView) convertView.findViewById(R.id.svaimgviews);

        imageView.setOnClickListener(new ImageOptionsListener(this, position));

        Glide.with(activity).load((String) paths.get(position))
                .into(imageView);

        return convertView;
    }
}
