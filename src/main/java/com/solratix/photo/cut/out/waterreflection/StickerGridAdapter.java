package com.solratix.photo.cut.out.waterreflection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.b.a.b.d_2;
import com.b.a.b.f_2;
import com.b.a.b.g_2;

public class StickerGridAdapter extends BaseAdapter {
    final Portrait_acts activity;

    StickerSource stickers;
    Context context;
    private int position;
    private g_2 imageLoader;
    private d_2 displayOptions;
    private int[] stickerIds;

    public StickerGridAdapter(Portrait_acts activity, Context context, int position, int[] ids, StickerSource stickers) {
        this.activity = activity;
        this.context = context;
        this.stickers = stickers;
        this.position = position;
        this.stickerIds = ids;
        this.imageLoader = g_2.a();
        // The display options are built once in the constructor and reused for every cell.
        this.displayOptions = new f_2()
                .b(R.drawable.ic_loader)
                .d(android.R.drawable.ic_menu_gallery)
                .c(android.R.drawable.ic_menu_gallery)
                .c();
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View view, ViewGroup parent) {
        // A new cell is inflated on every call and the recycled view is ignored, which is why the
        // ViewHolder lint warning is suppressed.
        View v = LayoutInflater.from(context).inflate(R.layout.stickerthree, parent, false);
        ImageView imageView = (ImageView) v.findViewById(R.id.stikitemviews);
        // Each image view takes its sticker's drawable id as its view id.
        imageView.setId(stickerIds[position]);
        imageLoader.a("drawable://" + stickerIds[position], imageView, displayOptions);
        return v;
    }

    @Override
    public int getCount() {
        // The number of cells equals the number of ids. getItem always returns null and getItemId
        // always returns 0.
        return stickerIds.length;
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
