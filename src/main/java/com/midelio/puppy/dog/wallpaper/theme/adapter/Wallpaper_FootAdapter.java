/*
 * Shows a grid of thirty-eight image URLs whose order is shuffled once when the adapter is built.
 * Each URL is loaded with Glide, and a heart icon reflects whether it appears in the caller's
 * favourites list. A heart tap adds or removes the URL in that shared list, swaps the icon, and
 * notifies the DesignClickListener. Tapping the rest of the item opens
 * Wallpaper_ShareFavouriteMehndiActivity. Favourites are stored as URLs, so they still match after
 * the shuffle. The position sent to the activity refers to the shuffled order, not the declared
 * one.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Wallpaper_FootAdapter extends RecyclerView.Adapter<Wallpaper_CategoryAdapterViewHolder> {
    /**
     * Every item click replaces this field with a new Intent, so it only ever holds the most
     * recent one.
     */
    Intent intent;
    private Context context;
    private DesignClickListener designClickListener;
    /**
     * Kept by reference from the constructor, so heart taps change the caller's list directly. It
     * must be non-null, because binding calls size() on it.
     */
    private List<String> favrtList;

    /**
     * Not final, because shuffleImages assigns a reordered copy to this field. Index equals
     * adapter position only after that shuffle has run.
     */
    private String[] imageUrls = {
            "http://media.example/puppywallapp/kitty/k1.png",
            "http://media.example/puppywallapp/kitty/k2.png",
            "http://media.example/puppywallapp/kitty/k3.png",
            "http://media.example/puppywallapp/kitty/k4.png",
            "http://media.example/puppywallapp/kitty/k5.png",
            "http://media.example/puppywallapp/kitty/k6.png",
            "http://media.example/puppywallapp/kitty/k7.png",
            "http://media.example/puppywallapp/kitty/k8.png",
            "http://media.example/puppywallapp/kitty/k9.png",
            "http://media.example/puppywallapp/kitty/k10.png",
            "http://media.example/puppywallapp/kitty/k11.png",
            "http://media.example/puppywallapp/kitty/k12.png",
            "http://media.example/puppywallapp/kitty/k13.png",
            "http://media.example/puppywallapp/kitty/k14.png",
            "http://media.example/puppywallapp/kitty/k15.png",
            "http://media.example/puppywallapp/kitty/k16.png",
            "http://media.example/puppywallapp/kitty/k17.png",
            "http://media.example/puppywallapp/kitty/k18.png",
            "http://media.example/puppywallapp/kitty/k19.png",
            "http://media.example/puppywallapp/kitty/k20.png",
            "http://media.example/puppywallapp/kitty/k21.png",
            "http://media.example/puppywallapp/kitty/k22.png",
            "http://media.example/puppywallapp/kitty/k23.png",
            "http://media.example/puppywallapp/kitty/k24.png",
            "http://media.example/puppywallapp/kitty/k25.png",
            "http://media.example/puppywallapp/kitty/k26.png",
            "http://media.example/puppywallapp/kitty/k27.png",
            "http://media.example/puppywallapp/kitty/k28.png",
            "http://media.example/puppywallapp/kitty/k29.png",
            "http://media.example/puppywallapp/kitty/k30.png",
            "http://media.example/puppywallapp/kitty/k31.png",
            "http://media.example/puppywallapp/kitty/k32.png",
            "http://media.example/puppywallapp/kitty/k33.png",
            "http://media.example/puppywallapp/kitty/k34.png",
            "http://media.example/puppywallapp/kitty/k35.png",
            "http://media.example/puppywallapp/kitty/k36.png",
            "http://media.example/puppywallapp/kitty/k37.png",
            "http://media.example/puppywallapp/kitty/k38.png"
    };

    /**
     * constructor
     *
     * @param context
     * @param favrtList
     * @param designClickListener
     */
    public Wallpaper_FootAdapter(Context context, List<String> favrtList, DesignClickListener designClickListener) {
        this.context = context;
        this.favrtList = favrtList;
        this.designClickListener = designClickListener;
        // Shuffling happens once, before any bind. The order then stays fixed for this adapter
        // instance, but a new instance gets a different order.
        shuffleImages();
    }

    /**
     * List.of gives an immutable list, so it is copied into an ArrayList that Collections.shuffle
     * can reorder using its default random source. The array is then rebuilt from the list. All 38
     * URLs are kept and only their order changes.
     */
    private void shuffleImages() {
        List<String> imageList = new ArrayList<>(List.of(imageUrls));
        Collections.shuffle(imageList);
        imageUrls = imageList.toArray(new String[0]);
    }
    @Override
    public Wallpaper_CategoryAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for the grid item
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.puppy_category_adapter_item, parent, false);
        return new Wallpaper_CategoryAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Wallpaper_CategoryAdapterViewHolder holder, final int position) {
        // Reads from the shuffled array, so position 0 shows whichever URL the shuffle put first.
        final String imageUrl = imageUrls[position];
        // The same drawable is shown while loading and on failure. With the memory cache skipped,
        // each rebind goes to Glide's disk cache, or to the network the first time.
        Glide.with(holder.imageView.getContext())
                .load(imageUrl)
                .placeholder(R.drawable.error)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.error)
                .into(holder.imageView);

        // The heart view carries its own position so its click handler can find the URL without
        // the holder's adapter position.
        holder.favouriteImage.setTag(position);

        // An empty favourites list leaves every heart unfilled. Both branches set an icon, because
        // recycled holders keep the old image otherwise.
        if (favrtList.size() > 0 && favrtList.contains(imageUrl)) {
            holder.favouriteImage.setImageResource(R.drawable.ic_favorite_red);
        } else {
            holder.favouriteImage.setImageResource(R.drawable.ic_favorite);
        }

        // The listener is reassigned on each bind, so a reused holder acts on its current item and
        // not a previous one.
        holder.favouriteImage.setOnClickListener(view -> {
            int pos = (Integer) view.getTag();
            String image = imageUrls[pos];
            // favouriteClick gets true when the URL is added and false when it is removed. The
            // caller's list is changed in the same step.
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
        // Same position tag as the heart, read back by the item click.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(view -> {
            int pos = (Integer) view.getTag();
            // Sends the URL captured at bind time as "shareArr" and the tagged position, within
            // the shuffled order, as "position".
            intent = new Intent(context, Wallpaper_ShareFavouriteMehndiActivity.class);
            intent.putExtra("shareArr", imageUrl);
            intent.putExtra("position", pos);

            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Always 38, the array length after shuffling. The favourites list has no effect on the
        // count.
        return imageUrls.length;
    }
}
