/*
 * Shows a fixed grid of twenty image URLs. Each URL is loaded with Glide into a
 * Wallpaper_CategoryAdapterViewHolder, with a heart icon showing whether that URL is in the
 * caller's favourites list. Tapping the heart edits that list in place and reports the change to
 * the DesignClickListener. Tapping anywhere else on the item opens
 * Wallpaper_ShareFavouriteMehndiActivity for that image.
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

public class Wallpaper_FingerAdapter extends RecyclerView.Adapter<Wallpaper_CategoryAdapterViewHolder> {
    /**
     * Every item click overwrites this field with a new Intent before starting the activity, so it
     * only ever holds the latest one.
     */
    Intent intent;
    private Context context;
    private DesignClickListener designClickListener;
    /**
     * Favourite URLs, matched with equals, so a URL counts as a favourite no matter where it was
     * marked. It must be non-null, because binding calls size() on it.
     */
    private List<String> favrtList;

    /**
     * Index equals adapter position, so item 0 shows the first URL, and the array length of 20 is
     * the item count.
     */
    private final String[] imageUrls = {
            "http://media.example/puppywallapp/heart/h1.png",
            "http://media.example/puppywallapp/heart/h2.png",
            "http://media.example/puppywallapp/heart/h3.png",
            "http://media.example/puppywallapp/heart/h4.png",
            "http://media.example/puppywallapp/heart/h5.png",
            "http://media.example/puppywallapp/heart/h6.png",
            "http://media.example/puppywallapp/heart/h7.png",
            "http://media.example/puppywallapp/heart/h8.png",
            "http://media.example/puppywallapp/heart/h9.png",
            "http://media.example/puppywallapp/heart/h10.png",
            "http://media.example/puppywallapp/heart/h11.png",
            "http://media.example/puppywallapp/heart/h12.png",
            "http://media.example/puppywallapp/heart/h13.png",
            "http://media.example/puppywallapp/heart/h14.png",
            "http://media.example/puppywallapp/heart/h15.png",
            "http://media.example/puppywallapp/heart/h16.png",
            "http://media.example/puppywallapp/heart/h17.png",
            "http://media.example/puppywallapp/heart/h18.png",
            "http://media.example/puppywallapp/heart/h19.png",
            "http://media.example/puppywallapp/heart/h20.png"
    };

    /**
     * constructor
     *
     * @param context
     * @param favrtList
     * @param designClickListener
     */
    public Wallpaper_FingerAdapter(Context context, List<String> favrtList, DesignClickListener designClickListener) {
        this.context = context;
        // The caller's list reference is kept, not copied, so adds and removes made by heart taps
        // show up in the caller's own list.
        this.favrtList = favrtList;
        this.designClickListener = designClickListener;
    }

    @Override
    public Wallpaper_CategoryAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for the grid item
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.puppy_category_adapter_item, parent, false);
        return new Wallpaper_CategoryAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Wallpaper_CategoryAdapterViewHolder holder, final int position) {
        // RecyclerView only binds positions 0 to getItemCount()-1, so this array access stays in
        // bounds.
        final String imageUrl = imageUrls[position];
        // The error drawable also serves as the placeholder. Skipping the memory cache means each
        // rebind reads from Glide's disk cache, or from the network on the first load.
        Glide.with(holder.imageView.getContext())
                .load(imageUrl)
                .placeholder(R.drawable.error)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.error)
                .into(holder.imageView);

        // Stores the position on the heart view so its click handler can look up the URL again
        // from the tapped view.
        holder.favouriteImage.setTag(position);

        // An empty list leaves the heart unfilled. Both branches set an icon, because a recycled
        // holder still shows the previous item's heart.
        if (favrtList.size() > 0 && favrtList.contains(imageUrl)) {
            holder.favouriteImage.setImageResource(R.drawable.ic_favorite_red);
        } else {
            holder.favouriteImage.setImageResource(R.drawable.ic_favorite);
        }

        // The listener is replaced on every bind, so a recycled holder never keeps the handler of
        // an earlier item.
        holder.favouriteImage.setOnClickListener(view -> {
            int pos = (Integer) view.getTag();
            String image = imageUrls[pos];
            // List, icon and listener are updated together. favouriteClick gets true when the URL is
            // added and false when it is removed.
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
        // The item's tag mirrors the heart's tag. Its click handler reads the position back from
        // here.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(view -> {
            int pos = (Integer) view.getTag();
            // The activity receives the URL bound with this holder under "shareArr" and the tagged
            // position under "position".
            intent = new Intent(context, Wallpaper_ShareFavouriteMehndiActivity.class);
            intent.putExtra("shareArr", imageUrl);
            intent.putExtra("position", pos);

            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The count comes only from the array. Favourites change icons but never the number of
        // items.
        return imageUrls.length;
    }
}
