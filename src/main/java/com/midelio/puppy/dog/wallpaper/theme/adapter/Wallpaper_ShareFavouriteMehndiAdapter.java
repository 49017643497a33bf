/*
 * Shows a list of image URLs, such as saved favourites, with each one loaded by Glide into a
 * rounded image view. The list passed in is kept by reference and only read.
 */
package com.midelio.puppy.dog.wallpaper.theme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.midelio.puppy.dog.wallpaper.theme.R;

import java.util.ArrayList;

public class Wallpaper_ShareFavouriteMehndiAdapter extends RecyclerView.Adapter<Wallpaper_ShareMehndiViewHolder> {
    private Context mContext;
    private ArrayList<String> wallPaper;

    public Wallpaper_ShareFavouriteMehndiAdapter(Context mContext, ArrayList<String> wallPaper) {
        this.mContext = mContext;
        this.wallPaper = wallPaper;
    }

    @Override
    public Wallpaper_ShareMehndiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated from favourite_activity_share_mehndi and wrapped in a
        // Wallpaper_ShareMehndiViewHolder.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.favourite_activity_share_mehndi, parent, false);
        return new Wallpaper_ShareMehndiViewHolder(v);
    }

    @Override
    public void onBindViewHolder(Wallpaper_ShareMehndiViewHolder holder, int position) {

        // Loads through the adapter's stored context, with the same drawable used for loading and
        // for failures. The memory cache is skipped while the disk cache keeps everything.
        Glide.with(mContext)
                .load(wallPaper.get(position))
                .placeholder(R.drawable.error)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.error)
                .into(holder.roundedImageView);
    }

    @Override
    public int getItemCount() {
        // The count tracks the list's current size, so an empty list shows nothing.
        return wallPaper.size() ;
    }
}
