/*
 * Grid adapter that shows images from a growing list of path strings: addPath appends a path,
 * getCount reports the list size, and getView inflates a cell, loads that path's image with Glide
 * and attaches a click handler that opens the share screen for that position.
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

public class ImageGridAdapter extends BaseAdapter {
   final My_woks activity;
   ArrayList paths;
   private LayoutInflater inflater;

   public ImageGridAdapter(My_woks activity, Context context) {
      this.activity = activity;
      this.paths = new ArrayList();
      this.inflater = LayoutInflater.from(context);
   }

   void addPath(String path) {
      this.paths.add(path);
   }

   public int getCount() {
      return this.paths.size();
   }

   public Object getItem(int position) {
      // Returns null for every position, so the path must be read from paths directly, as the
      // click handler does.
      return null;
   }

   public long getItemId(int position) {
      return position;
   }

   @SuppressLint({"ViewHolder"})
   public View getView(int position, View convertView, ViewGroup parent) {
      // A fresh cell is inflated on every call and convertView is never reused, so each cell gets
      // its own listener bound to its own position.
      convertView = this.inflater.inflate(R.layout.grittms, parent, false);
      ImageView imageView = (ImageView)convertView.findViewById(R.id.svaimgviews);
      imageView.setOnClickListener(new ShareImageClickListener(this, position));
      Glide.with(this.activity).load((String)this.paths.get(position)).into(imageView);
      return convertView;
   }
}
