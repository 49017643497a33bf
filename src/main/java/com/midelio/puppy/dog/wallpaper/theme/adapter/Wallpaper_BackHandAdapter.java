/*
 * Shows a fixed set of twenty remote wallpaper images, each with a heart toggle, and starts
 * Wallpaper_ShareFavouriteMehndiActivity when a row is tapped. onCreateViewHolder inflates the
 * shared item layout. onBindViewHolder loads the URL at the row's index with Glide and wires two
 * click handlers. getItemCount limits positions to the array length. Favourite state lives in the
 * caller's list, which this adapter edits in place. Each change is also reported to the
 * DesignClickListener with the URL and its new state.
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
import com.midelio.puppy.dog.wallpaper.theme.listener.DesignClickListener;

import java.util.List;

public class Wallpaper_BackHandAdapter extends RecyclerView.Adapter<Wallpaper_CategoryAdapterViewHolder> {
    /**
     * Reassigned on every row tap, so it only holds the most recently launched Intent.
     */
    private Intent intent;
    private Context context;
    /**
     * Caller-owned list of favourite URLs. It is read at bind time and changed in place by the
     * heart handler, so the caller sees every toggle in its own list.
     */
    private List<String> favrtList;
    private DesignClickListener designClickListener;

    /**
     * Row order is array order: position n shows element n, and getItemCount returns this array's
     * length.
     */
    private final String[] imageUrls = {
            "http://wallpapers.example/puppywallapp/anime/a1.png",
            "http://wallpapers.example/puppywallapp/anime/a2.png",
            "http://wallpapers.example/puppywallapp/anime/a3.png",
            "http://wallpapers.example/puppywallapp/anime/a4.png",
            "http://wallpapers.example/puppywallapp/anime/a5.png",
            "http://wallpapers.example/puppywallapp/anime/a6.png",
            "http://wallpapers.example/puppywallapp/anime/a7.png",
            "http://wallpapers.example/puppywallapp/anime/a8.png",
            "http://wallpapers.example/puppywallapp/anime/a9.png",
            "http://wallpapers.example/puppywallapp/anime/a10.png",
            "http://wallpapers.example/puppywallapp/anime/a11.png",
            "http://wallpapers.example/puppywallapp/anime/a12.png",
            "http://wallpapers.example/puppywallapp/anime/a13.png",
            "http://wallpapers.example/puppywallapp/anime/a14.png",
            "http://wallpapers.example/puppywallapp/anime/a15.png",
            "http://wallpapers.example/puppywallapp/anime/a16.png",
            "http://wallpapers.example/puppywallapp/anime/a17.png",
            "http://wallpapers.example/puppywallapp/anime/a18.png",
            "http://wallpapers.example/puppywallapp/anime/a19.png",
            "http://wallpapers.example/puppywallapp/anime/a20.png"
    };

    public Wallpaper_BackHandAdapter(Context context, List<String> favrtList, DesignClickListener designClickListener) {
        this.context = context;
        this.favrtList = favrtList;
        this.designClickListener = designClickListener;
    }

    @Override
    public Wallpaper_CategoryAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.puppy_category_adapter_item, parent, false);
        return new Wallpaper_CategoryAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Wallpaper_CategoryAdapterViewHolder holder, int position) {
        // position always stays below imageUrls.length because getItemCount reports exactly that
        // length.
        String imageUrl = imageUrls[position];
        // The same error drawable serves as both placeholder and failure image. Skipping the
        // memory cache means a rebound row is served from the disk cache or the network, not from
        // RAM.
        Glide.with(holder.imageView.getContext())
                .load(imageUrl)
                .placeholder(R.drawable.error)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.error)
                .into(holder.imageView);

        // Favorite button logic
        holder.favouriteImage.setTag(position);
        // Membership is an exact string match, so the heart is red only when this very URL string
        // is in the shared list; an empty list always gives the plain heart.
        if (favrtList.size() > 0 && favrtList.contains(imageUrl)) {
            holder.favouriteImage.setImageResource(R.drawable.ic_favorite_red);
        } else {
            holder.favouriteImage.setImageResource(R.drawable.ic_favorite);
        }

        // Toggles in three steps: edit the shared list, swap the icon straight away, then notify
        // the listener with true when the URL was added and false when it was removed.
        holder.favouriteImage.setOnClickListener(view -> {
            int pos = (int) view.getTag();
            String image = imageUrls[pos];

            if (favrtList.size() > 0 && favrtList.contains(image)) {
                favrtList.remove(image);
                holder.favouriteImage.setImageResource(R.drawable.ic_favorite);
                designClickListener.favouriteClick(image, false);
            } else {
                favrtList.add(image);
                holder.favouriteImage.setImageResource(R.drawable.ic_favorite_red);
                designClickListener.favouriteClick(image, true);
            }
        });

        // Image click logic
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(view -> {
            int pos = (int) view.getTag();
            // The URL captured at bind goes in "shareArr" and the tagged index in "position". Both
            // come from the same bind, so they refer to the same row.
            intent = new Intent(context, Wallpaper_ShareFavouriteMehndiActivity.class);
            intent.putExtra("shareArr", imageUrl);
            intent.putExtra("position", pos);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return imageUrls.length;
    }
}
