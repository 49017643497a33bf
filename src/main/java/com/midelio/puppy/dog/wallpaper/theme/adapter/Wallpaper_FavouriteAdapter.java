/*
 * Lists the caller's favourite URLs, each shown with a filled heart, and lets the user unfavourite
 * or open one. Tapping a heart passes the URL to deleteRecord on a new DatabaseHandler, removes it
 * from the caller's list in place, and tells RecyclerView which rows moved. Tapping a row starts
 * Wallpaper_ShareFavouriteMehndiActivity with that URL and its index. The list is this adapter's
 * only data, and positions are its indices.
 */
package com.midelio.puppy.dog.wallpaper.theme.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.midelio.puppy.dog.wallpaper.theme.R;
import com.midelio.puppy.dog.wallpaper.theme.Wallpaper_ShareFavouriteMehndiActivity;
import com.midelio.puppy.dog.wallpaper.theme.data.DatabaseHandler;

import java.util.ArrayList;

public class Wallpaper_FavouriteAdapter extends RecyclerView.Adapter<Wallpaper_CategoryAdapterViewHolder> {

    private Context context;
    private ArrayList<String> images;

    public Wallpaper_FavouriteAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public Wallpaper_CategoryAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.puppy_category_adapter_item, parent, false);
        return new Wallpaper_CategoryAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Wallpaper_CategoryAdapterViewHolder holder, int position) {
        String imageUrl = images.get(position);
        Glide.with(holder.imageView.getContext())
                .load(imageUrl)
                .placeholder(R.drawable.error)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.error)
                .into(holder.imageView);

        // Favorite button logic
        holder.favouriteImage.setImageResource(R.drawable.ic_favorite_red);
        // Every entry here is a favourite, so the heart is always red at bind; the tag then keeps
        // the bind-time index for the click handler.
        holder.favouriteImage.setTag(position);

        holder.favouriteImage.setOnClickListener(view -> {
            int pos = (int) view.getTag();
            String image = images.get(pos);
            holder.favouriteImage.setImageResource(R.drawable.ic_favorite);
            favouriteClick(image);
            // The database call runs before the list removal. Both use the bind-time index, so the
            // URL deleted from the database is the same one dropped from the list.
            removeItem(position);
        });

        // Image click logic
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(view -> {
            int pos = (int) view.getTag();
            Intent intent = new Intent(context, Wallpaper_ShareFavouriteMehndiActivity.class);
            intent.putExtra("shareArr", imageUrl);
            intent.putExtra("position", pos);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public void favouriteClick(String wallpaperPath) {
        // A fresh handler is created on every call from the stored context.
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        databaseHandler.deleteRecord(wallpaperPath);
    }

    private void removeItem(int position) {
        images.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows from the removed index onward, so their tags and captured positions
        // match the shorter list. Example: with [a, b, c], tapping b removes index 1, leaving [a,
        // c], and c is rebound as position 1.
        notifyItemRangeChanged(position, images.size());
    }
}
