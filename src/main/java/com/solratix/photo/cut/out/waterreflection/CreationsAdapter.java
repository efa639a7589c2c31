/*
 * Backs a grid of saved creations with a list of file paths that only grows through addPath.
 * getView inflates a new cell on every call, even when a recycled view is passed in. It loads the
 * file at that position with Glide tied to the editor activity. It also attaches a
 * PhotoClickListener that holds this adapter and the position, so a click reads the path from the
 * list again.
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

public class CreationsAdapter extends BaseAdapter
{
	final LAndscp_maineditor editor;
	ArrayList<String> photoPaths = new ArrayList<String>();
	private LayoutInflater inflater;

	public CreationsAdapter(LAndscp_maineditor editor ,Context context)
	{
		this.editor = editor;
		inflater = LayoutInflater.from(context);
	}

	void addPath(String path)
	{
		photoPaths.add(path);
	}

	@Override
	public int getCount()
	{
		return photoPaths.size();
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		View gridItem = inflater.inflate(R.layout.bodder_view, parent, false);

		ImageView imageView = (ImageView) gridItem.findViewById(R.id.svaimgviews);

		imageView.setOnClickListener(new PhotoClickListener(this, position));

		// An index beyond photoPaths makes get throw, so the count the grid uses must match the
		// list size.
		Glide.with(editor)
		.load(photoPaths.get(position)) 
		.into(imageView);

		return gridItem;


	}
}
