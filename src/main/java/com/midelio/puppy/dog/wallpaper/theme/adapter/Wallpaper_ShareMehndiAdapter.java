/*
 * Shows an array of drawable resource ids, each set directly on a rounded image view with no
 * network loading. The array is kept by reference and only read.
 */
package com.midelio.puppy.dog.wallpaper.theme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midelio.puppy.dog.wallpaper.theme.R;

public class Wallpaper_ShareMehndiAdapter extends RecyclerView.Adapter<Wallpaper_ShareMehndiViewHolder> {
    private Context mContext;
    private int[] wallPaper;

    public Wallpaper_ShareMehndiAdapter(Context mContext, int[] wallPaper) {
        this.mContext = mContext;
        this.wallPaper = wallPaper;
    }

    @Override
    public Wallpaper_ShareMehndiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.puppy_share_mehndi_adapter, parent, false);
        return new Wallpaper_ShareMehndiViewHolder(v);
    }

    @Override
    public void onBindViewHolder(Wallpaper_ShareMehndiViewHolder holder, int position) {
        // Each int is a drawable resource id, applied synchronously on the main thread.
        holder.roundedImageView.setImageResource(wallPaper[position]);
    }

    @Override
    public int getItemCount() {
        // The count equals the array length, so an empty array shows no rows.
        return wallPaper.length;
    }
}
