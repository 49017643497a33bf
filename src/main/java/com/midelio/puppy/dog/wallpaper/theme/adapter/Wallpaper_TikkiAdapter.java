/*
 * Shows a fixed list of 18 remote wallpaper image URLs in a RecyclerView, using the same item
 * layout and holder type as Wallpaper_Silly_Smiles. Unlike that adapter, the array is final and
 * never shuffled, so position n always shows image t(n+1). Each bind loads the image with Glide,
 * marks the heart from the caller's favrtList, and sets two click handlers. The heart toggles the
 * URL in that shared list and reports it through DesignClickListener, and the cell opens the share
 * screen with the URL and position.
 */
package com.midelio.puppy.dog.wallpaper.theme.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.midelio.puppy.dog.wallpaper.theme.R;
import com.midelio.puppy.dog.wallpaper.theme.Wallpaper_ShareFavouriteMehndiActivity;
import com.midelio.puppy.dog.wallpaper.theme.listener.DesignClickListener;

import java.util.List;

public class Wallpaper_TikkiAdapter extends RecyclerView.Adapter<Wallpaper_CategoryAdapterViewHolder> {

    /**
     * The order written here is the display order: position 0 is t1.png and position 17 is
     * t18.png.
     */
    private final String[] imageUrls = {
            "http://wallpapers.example/puppywallapp/touchphone/t1.png",
            "http://wallpapers.example/puppywallapp/touchphone/t2.png",
            "http://wallpapers.example/puppywallapp/touchphone/t3.png",
            "http://wallpapers.example/puppywallapp/touchphone/t4.png",
            "http://wallpapers.example/puppywallapp/touchphone/t5.png",
            "http://wallpapers.example/puppywallapp/touchphone/t6.png",
            "http://wallpapers.example/puppywallapp/touchphone/t7.png",
            "http://wallpapers.example/puppywallapp/touchphone/t8.png",
            "http://wallpapers.example/puppywallapp/touchphone/t9.png",
            "http://wallpapers.example/puppywallapp/touchphone/t10.png",
            "http://wallpapers.example/puppywallapp/touchphone/t11.png",
            "http://wallpapers.example/puppywallapp/touchphone/t12.png",
            "http://wallpapers.example/puppywallapp/touchphone/t13.png",
            "http://wallpapers.example/puppywallapp/touchphone/t14.png",
            "http://wallpapers.example/puppywallapp/touchphone/t15.png",
            "http://wallpapers.example/puppywallapp/touchphone/t16.png",
            "http://wallpapers.example/puppywallapp/touchphone/t17.png",
            "http://wallpapers.example/puppywallapp/touchphone/t18.png",
    };
    private Context context;
    Intent intent;
    /**
     * This is the caller's own list object, which the heart handler changes in place.
     */
    private List<String> favrtList;
    private DesignClickListener designClickListener;
    public Wallpaper_TikkiAdapter(Context context, List<String> favrtList , DesignClickListener  designClickListener) {
        this.context = context;
        this.favrtList = favrtList;
        this.designClickListener = designClickListener;

    }

    @NonNull
    @Override
    public Wallpaper_CategoryAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.puppy_category_adapter_item, parent, false);
        return new Wallpaper_CategoryAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Wallpaper_CategoryAdapterViewHolder holder, int position) {
        String imageUrl = imageUrls[position];
        Glide.with(holder.imageView.getContext())
                .load(imageUrl)
                .placeholder(R.drawable.error)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.error)
                .into(holder.imageView);

        // The heart handler reads this tag back to find its URL, so it must be reset on every
        // bind. Otherwise a recycled view would carry its previous item's position.
        holder.favouriteImage.setTag(position);
        // Both branches set an icon, so a recycled view cannot keep the heart state of an earlier
        // item.
        if (favrtList.size() > 0 && favrtList.contains(imageUrl)) {
            holder.favouriteImage.setImageResource(R.drawable.ic_favorite_red);
        } else {
            holder.favouriteImage.setImageResource(R.drawable.ic_favorite);
        }

        holder.favouriteImage.setOnClickListener(view -> {
                // The URL comes from the tag instead of the captured imageUrl. Both give the same
                // string, because this bind sets the tag from the same position.
                int pos = (int) view.getTag();
                String image = imageUrls[pos];
                // Membership in the shared favrtList decides the toggle, not the icon state.
                // favouriteClick then reports false for a removal and true for an add.
                if (favrtList.size() > 0 && favrtList.contains(image)) {
                    // remove(Object) deletes only one matching entry.
                    favrtList.remove(image);
                    holder.favouriteImage.setImageResource(R.drawable.ic_favorite);

                    designClickListener.favouriteClick(image,false);

                } else {
                    favrtList.add(image);
                    holder.favouriteImage.setImageResource(R.drawable.ic_favorite_red);
                    designClickListener.favouriteClick(image,true);
                }

        });

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(view -> {
            // pos comes from the view's tag, while the URL sent below is the value captured when
            // this cell was bound.
            int pos = (int) view.getTag();
            intent = new Intent(context, Wallpaper_ShareFavouriteMehndiActivity.class);
            intent.putExtra("shareArr", imageUrl);
            intent.putExtra("position", pos);
            // No FLAG_ACTIVITY_NEW_TASK is added, so the stored context must be able to start an
            // activity directly.
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // This is always 18, because the array is final and never changes.
        return imageUrls.length;
    }
}
