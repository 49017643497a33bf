/*
 * Gives the same heart toggle and tap-to-open behaviour as the other category adapters, over a
 * larger set of remote puppy images whose order is randomised once when the adapter is built. The
 * constructor stores the caller's favourites list and listener, then shuffles imageUrls. Every
 * later call reads the shuffled array, so positions, tags and the "position" extra all refer to
 * that order, not the literal order. Favourites are keyed by URL, so they stay correct even though
 * an image may sit at a different row in each new adapter instance.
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

public class Wallpaper_BridalAdapter extends RecyclerView.Adapter<Wallpaper_CategoryAdapterViewHolder> {
    /**
     * Overwritten by each row tap; only the most recent Intent is kept.
     */
    private Intent intent;
    private final Context context;
    /**
     * Shared with the caller and changed in place by the heart handler. final fixes only the
     * reference, not the list's contents.
     */
    private final List<String> favrtList;
    /**
     * Receives (url, true) when a heart is turned on and (url, false) when it is turned off.
     */
    private final DesignClickListener designClickListener;

    /**
     * Not final because shuffleImages replaces the whole array with a reordered copy. The literal
     * order below is only the starting point and never reaches the screen unshuffled.
     */
    private String[] imageUrls = {
            "http://wallpapers.example/puppywallapp/puppy/image33.png",
            "http://wallpapers.example/puppywallapp/puppy/image47.png",
            "http://wallpapers.example/puppywallapp/puppy/image48.png",
            "http://wallpapers.example/puppywallapp/puppy/image49.png",
            "http://wallpapers.example/puppywallapp/puppy/image2.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image3.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image4.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image5.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image6.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image7.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image8.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image9.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image10.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image11.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image12.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image13.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image14.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image15.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image16.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image17.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image18.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image19.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image20.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image21.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image23.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image24.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image25.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image26.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image27.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image28.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image29.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image30.png",
            "http://wallpapers.example/puppywallapp/puppy/image31.png",
            "http://wallpapers.example/puppywallapp/puppy/image32.png",
            "http://wallpapers.example/puppywallapp/puppy/image1.jpg",
            "http://wallpapers.example/puppywallapp/puppy/image34.png",
            "http://wallpapers.example/puppywallapp/puppy/image35.png",
            "http://wallpapers.example/puppywallapp/puppy/image36.png",
            "http://wallpapers.example/puppywallapp/puppy/image37.png",
            "http://wallpapers.example/puppywallapp/puppy/image38.png",
            "http://wallpapers.example/puppywallapp/puppy/image39.png",
            "http://wallpapers.example/puppywallapp/puppy/image40.png",
            "http://wallpapers.example/puppywallapp/puppy/image41.png",
            "http://wallpapers.example/puppywallapp/puppy/image42.png",
            "http://wallpapers.example/puppywallapp/puppy/image43.png",
            "http://wallpapers.example/puppywallapp/puppy/image44.png",
            "http://wallpapers.example/puppywallapp/puppy/image45.png",
            "http://wallpapers.example/puppywallapp/puppy/image46.png",
            "http://wallpapers.example/puppywallapp/puppy/image50.png",
            "http://wallpapers.example/puppywallapp/puppy/image51.png",
            "http://wallpapers.example/puppywallapp/puppy/image52.png",
            "http://wallpapers.example/puppywallapp/puppy/image53.png",
            "http://wallpapers.example/puppywallapp/puppy/image54.png",
            "http://wallpapers.example/puppywallapp/puppy/image55.png",
            "http://wallpapers.example/puppywallapp/puppy/image56.png",
            "http://wallpapers.example/puppywallapp/puppy/image57.png",
            "http://wallpapers.example/puppywallapp/puppy/image58.png",
            "http://wallpapers.example/puppywallapp/puppy/image59.png",
            "http://wallpapers.example/puppywallapp/puppy/image60.png",
            "http://wallpapers.example/puppywallapp/puppy/image61.png",
            "http://wallpapers.example/puppywallapp/puppy/image62.png",

            "http://wallpapers.example/puppywallapp/puppy/p1.png",
            "http://wallpapers.example/puppywallapp/puppy/p2.png",
            "http://wallpapers.example/puppywallapp/puppy/p3.png",
            "http://wallpapers.example/puppywallapp/puppy/p4.png",
            "http://wallpapers.example/puppywallapp/puppy/p5.png",
            "http://wallpapers.example/puppywallapp/puppy/p6.png",
            "http://wallpapers.example/puppywallapp/puppy/p7.png",
            "http://wallpapers.example/puppywallapp/puppy/p8.png",
            "http://wallpapers.example/puppywallapp/puppy/p9.png",
            "http://wallpapers.example/puppywallapp/puppy/p10.png",
            "http://wallpapers.example/puppywallapp/puppy/p11.png",
            "http://wallpapers.example/puppywallapp/puppy/p12.png",
            "http://wallpapers.example/puppywallapp/puppy/p13.png",
            "http://wallpapers.example/puppywallapp/puppy/p14.png",
            "http://wallpapers.example/puppywallapp/puppy/p15.png",
            "http://wallpapers.example/puppywallapp/puppy/p16.png",
            "http://wallpapers.example/puppywallapp/puppy/p17.png",
            "http://wallpapers.example/puppywallapp/puppy/p18.png",
            "http://wallpapers.example/puppywallapp/puppy/p19.png",
            "http://wallpapers.example/puppywallapp/puppy/p20.png",
            "http://wallpapers.example/puppywallapp/puppy/p21.png",
            "http://wallpapers.example/puppywallapp/puppy/p23.png",
            "http://wallpapers.example/puppywallapp/puppy/p24.png",
            "http://wallpapers.example/puppywallapp/puppy/p25.png",
            "http://wallpapers.example/puppywallapp/puppy/p26.png",
            "http://wallpapers.example/puppywallapp/puppy/p27.png",
            "http://wallpapers.example/puppywallapp/puppy/p28.png",
            "http://wallpapers.example/puppywallapp/puppy/p29.png",
            "http://wallpapers.example/puppywallapp/puppy/p30.png",
            "http://wallpapers.example/puppywallapp/puppy/p31.png",
            "http://wallpapers.example/puppywallapp/puppy/p32.png",
            "http://wallpapers.example/puppywallapp/puppy/p33.png",
            "http://wallpapers.example/puppywallapp/puppy/p34.png",
            "http://wallpapers.example/puppywallapp/puppy/p35.png",
            "http://wallpapers.example/puppywallapp/puppy/p36.png",
            "http://wallpapers.example/puppywallapp/puppy/p37.png",
            "http://wallpapers.example/puppywallapp/puppy/p38.png",
            "http://wallpapers.example/puppywallapp/puppy/p39.png",
            "http://wallpapers.example/puppywallapp/puppy/p40.png",
            "http://wallpapers.example/puppywallapp/puppy/p41.png",
            "http://wallpapers.example/puppywallapp/puppy/p42.png",
            "http://wallpapers.example/puppywallapp/puppy/p43.png",
            "http://wallpapers.example/puppywallapp/puppy/p44.png",
            "http://wallpapers.example/puppywallapp/puppy/p45.png",
            "http://wallpapers.example/puppywallapp/puppy/p46.png",
            "http://wallpapers.example/puppywallapp/puppy/p47.png",
            "http://wallpapers.example/puppywallapp/puppy/p48.png",
            "http://wallpapers.example/puppywallapp/puppy/p49.png",
            "http://wallpapers.example/puppywallapp/puppy/p50.png",
            "http://wallpapers.example/puppywallapp/puppy/p51.png",
            "http://wallpapers.example/puppywallapp/puppy/p52.png",
            "http://wallpapers.example/puppywallapp/puppy/p53.png",
            "http://wallpapers.example/puppywallapp/puppy/p54.png"
    };

    /**
     * The context is kept to build and start the Intent on row taps. It must therefore be able to
     * start an activity, as an Activity can.
     */
    public Wallpaper_BridalAdapter(Context context, List<String> favrtList, DesignClickListener designClickListener) {
        this.context = context;
        this.favrtList = favrtList;
        this.designClickListener = designClickListener;
        // The shuffle runs before the adapter can be attached, so RecyclerView's first
        // getItemCount and bind calls already see the final order. Reassigning the array later
        // without notifying the adapter would leave the rows on screen out of step with their
        // tags.
        shuffleImages(); // Shuffle the images when the adapter is created
    }

    /**
     * Copies the array into a mutable list, shuffles it with Collections.shuffle's default random
     * source, and writes it back as a new array of the same length. Example: [a, b, c] may come
     * out as [c, a, b], after which position 0 binds c and position 2 binds b.
     */
    private void shuffleImages() {
        // List.of returns an unmodifiable list, so it is wrapped in an ArrayList that
        // Collections.shuffle can reorder.
        List<String> imageList = new ArrayList<>(List.of(imageUrls));
        Collections.shuffle(imageList);
        // Passing new String[0] lets toArray allocate a String array of the right size, so the
        // element count is unchanged.
        imageUrls = imageList.toArray(new String[0]);
    }

    @Override
    public Wallpaper_CategoryAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same item layout as the other adapters in this package. The shared view
        // holder looks up its image and heart views in that layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.puppy_category_adapter_item, parent, false);
        return new Wallpaper_CategoryAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Wallpaper_CategoryAdapterViewHolder holder, int position) {
        // Reads from the shuffled array, so row 0 shows whichever URL the shuffle placed first,
        // not the first literal.
        String imageUrl = imageUrls[position];
        // Uses the same loading rules as the other adapters: the error drawable as both
        // placeholder and fallback, the RAM cache skipped, and DiskCacheStrategy.ALL keeping both
        // the source data and the decoded, transformed images on disk.
        Glide.with(holder.imageView.getContext())
                .load(imageUrl)
                .placeholder(R.drawable.error)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.error)
                .into(holder.imageView);

        // The tag records the bind-time index, so the click handler can look the URL up again when
        // it fires.
        holder.favouriteImage.setTag(position);
        // A row is drawn red only when its exact URL is in the shared list. The isEmpty check
        // short-circuits the search when there are no favourites.
        if (!favrtList.isEmpty() && favrtList.contains(imageUrl)) {
            holder.favouriteImage.setImageResource(R.drawable.ic_favorite_red);
        } else {
            holder.favouriteImage.setImageResource(R.drawable.ic_favorite);
        }

        // A new handler is set on every bind, so a recycled holder never keeps the handler of the
        // row it showed before.
        holder.favouriteImage.setOnClickListener(view -> {
            int pos = (int) view.getTag();
            // Looks up the URL through the tagged index in the shuffled array, which gives the
            // same URL this row was bound with.
            String image = imageUrls[pos];
            // The decision reads the list's contents at click time, not the icon, so a change made
            // to the shared list since the bind is respected.
            if (!favrtList.isEmpty() && favrtList.contains(image)) {
                // remove(Object) drops the first matching entry. The add branch below only runs
                // when the URL is absent, so this handler never adds a URL twice.
                favrtList.remove(image);
                // The icon is set directly on this holder instead of through notifyItemChanged, so
                // no rebind or image reload happens.
                holder.favouriteImage.setImageResource(R.drawable.ic_favorite);
                // Called after the list is updated, so a caller that reads favrtList inside the
                // callback already sees the URL gone.
                designClickListener.favouriteClick(image, false);
            } else {
                favrtList.add(image);
                holder.favouriteImage.setImageResource(R.drawable.ic_favorite_red);
                // Likewise, the URL is already in favrtList when the listener hears true.
                designClickListener.favouriteClick(image, true);
            }
        });

        // The row view gets its own tag so the row handler and the heart handler each read the tag
        // of the view they were attached to.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(view -> {
            int pos = (int) view.getTag();
            // A new Intent is built for each tap, stored in the field and started at once.
            intent = new Intent(context, Wallpaper_ShareFavouriteMehndiActivity.class);
            // "shareArr" carries the single URL string captured at bind. "position" is the index
            // in this adapter's shuffled order, which can differ from one adapter instance to the
            // next.
            intent.putExtra("shareArr", imageUrl);
            intent.putExtra("position", pos);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Shuffling keeps the length, so this equals the number of literal entries.
        return imageUrls.length;
    }
}
