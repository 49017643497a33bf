/*
 * Backs a RecyclerView grid with a fixed list of 125 remote wallpaper image URLs. The list is
 * shuffled once in the constructor, so each new adapter shows the images in a fresh order.
 * onCreateViewHolder inflates one item layout per cell. onBindViewHolder loads the URL at that
 * position with Glide, draws a filled or outline heart based on the caller's favrtList, and sets
 * two click handlers. The heart toggles the URL's membership in that shared list, changing it in
 * place, and reports the change through DesignClickListener. Tapping the cell opens the share
 * screen with the URL and position. The shuffle must finish before the first bind, because every
 * position indexes the shuffled array.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The item count is fixed at the array length once the adapter is built, because nothing adds or
 * removes entries after construction.
 */
public class Wallpaper_Silly_Smiles extends RecyclerView.Adapter<Wallpaper_CategoryAdapterViewHolder> {
    private Context context;
    /**
     * This field is not final because shuffleImages replaces it with a reordered copy. After
     * construction, positions refer to the shuffled order, not to the order written here.
     */
    private String[] imageUrls = {"http://wallpapers.example/animegirl/a1.jpg",
            "http://wallpapers.example/animegirl/a2.jpg",
            "http://wallpapers.example/animegirl/a3.jpg",
            "http://wallpapers.example/animegirl/a4.jpg",
            "http://wallpapers.example/animegirl/a5.jpg",
            "http://wallpapers.example/animegirl/a6.jpg",
            "http://wallpapers.example/animegirl/a7.jpg",
            "http://wallpapers.example/animegirl/a8.jpg",
            "http://wallpapers.example/animegirl/a9.jpg",
            "http://wallpapers.example/animegirl/a10.jpg",
            "http://wallpapers.example/animegirl/a11.jpg",
            "http://wallpapers.example/animegirl/a12.jpg",
            "http://wallpapers.example/animegirl/a13.jpg",
            "http://wallpapers.example/animegirl/a14.jpg",
            "http://wallpapers.example/animegirl/a15.jpg",
            "http://wallpapers.example/animegirl/a16.jpg",
            "http://wallpapers.example/animegirl/a17.jpg",
            "http://wallpapers.example/animegirl/a18.jpg",
            "http://wallpapers.example/animegirl/a19.jpg",
            "http://wallpapers.example/animegirl/a20.jpg",
            "http://wallpapers.example/animegirl/a21.jpg",
            "http://wallpapers.example/animegirl/a22.jpg",
            "http://wallpapers.example/animegirl/a23.jpg",
            "http://wallpapers.example/animegirl/a24.jpg",
            "http://wallpapers.example/animegirl/a25.jpg",
            "http://wallpapers.example/animegirl/a26.jpg",
            "http://wallpapers.example/animegirl/a27.jpg",
            "http://wallpapers.example/animegirl/a28.jpg",
            "http://wallpapers.example/animegirl/a29.jpg",
            "http://wallpapers.example/animegirl/a30.jpg",
            "http://wallpapers.example/animegirl/a31.jpg",
            "http://wallpapers.example/animegirl/a32.jpg",
            "http://wallpapers.example/animegirl/a33.jpg",
            "http://wallpapers.example/animegirl/a34.jpg",
            "http://wallpapers.example/animegirl/a35.jpg",
            "http://wallpapers.example/animegirl/a36.jpg",
            "http://wallpapers.example/animegirl/a37.jpg",
            "http://wallpapers.example/animegirl/a38.jpg",
            "http://wallpapers.example/animegirl/a39.jpg",
            "http://wallpapers.example/animegirl/a40.jpg",
            "http://wallpapers.example/animegirl/a41.jpg",
            "http://wallpapers.example/animegirl/a42.jpg",
            "http://wallpapers.example/animegirl/a43.jpg",
            "http://wallpapers.example/animegirl/a44.jpg",
            "http://wallpapers.example/animegirl/a45.jpg",
            "http://wallpapers.example/animegirl/a46.jpg",
            "http://wallpapers.example/animegirl/a47.jpg",
            "http://wallpapers.example/animegirl/a48.jpg",
            "http://wallpapers.example/animegirl/a49.jpg",
            "http://wallpapers.example/animegirl/a50.jpg",
            "http://wallpapers.example/animegirl/a51.jpg",
            "http://wallpapers.example/animegirl/a52.jpg",
            "http://wallpapers.example/animegirl/a53.jpg",
            "http://wallpapers.example/animegirl/a54.jpg",
            "http://wallpapers.example/animegirl/a55.jpg",
            "http://wallpapers.example/animegirl/a56.jpg",
            "http://wallpapers.example/animegirl/a57.jpg",
            "http://wallpapers.example/animegirl/a58.jpg",
            "http://wallpapers.example/animegirl/a59.jpg",
            "http://wallpapers.example/animegirl/a60.jpg",
            "http://wallpapers.example/animegirl/a61.jpg",
            "http://wallpapers.example/animegirl/a62.jpg",
            "http://wallpapers.example/animegirl/a63.jpg",
            "http://wallpapers.example/animegirl/a64.jpg",
            "http://wallpapers.example/animegirl/a65.jpg",
            "http://wallpapers.example/animegirl/a66.jpg",
            "http://wallpapers.example/animegirl/a67.jpg",
            "http://wallpapers.example/animegirl/a68.jpg",
            "http://wallpapers.example/animegirl/a69.jpg",
            "http://wallpapers.example/animegirl/a70.jpg",
            "http://wallpapers.example/animegirl/a71.jpg",
            "http://wallpapers.example/animegirl/a72.jpg",
            "http://wallpapers.example/animegirl/a73.jpg",
            "http://wallpapers.example/animegirl/a74.jpg",
            "http://wallpapers.example/animegirl/a75.jpg",
            "http://wallpapers.example/animegirl/a76.jpg",
            "http://wallpapers.example/animegirl/a77.jpg",
            "http://wallpapers.example/animegirl/a78.jpg",
            "http://wallpapers.example/animegirl/a79.jpg",
            "http://wallpapers.example/animegirl/a80.jpg",
            "http://wallpapers.example/animegirl/a81.jpg",
            "http://wallpapers.example/animegirl/a82.jpg",
            "http://wallpapers.example/animegirl/a83.jpg",
            "http://wallpapers.example/animegirl/a84.jpg",
            "http://wallpapers.example/animegirl/a85.jpg",
            "http://wallpapers.example/animegirl/a86.jpg",
            "http://wallpapers.example/animegirl/a87.jpg",
            "http://wallpapers.example/animegirl/a88.jpg",
            "http://wallpapers.example/animegirl/a89.jpg",
            "http://wallpapers.example/animegirl/a90.jpg",
            "http://wallpapers.example/animegirl/a91.jpg",
            "http://wallpapers.example/animegirl/a92.jpg",
            "http://wallpapers.example/animegirl/a93.jpg",
            "http://wallpapers.example/animegirl/a94.jpg",
            "http://wallpapers.example/animegirl/a95.jpg",
            "http://wallpapers.example/animegirl/a96.jpg",
            "http://wallpapers.example/animegirl/a97.jpg",
            "http://wallpapers.example/animegirl/a98.jpg",
            "http://wallpapers.example/animegirl/a99.jpg",
            "http://wallpapers.example/animegirl/a100.jpg",
            "http://wallpapers.example/animegirl/a101.jpg",
            "http://wallpapers.example/animegirl/a102.jpg",
            "http://wallpapers.example/animegirl/a103.jpg",
            "http://wallpapers.example/animegirl/a104.jpg",
            "http://wallpapers.example/animegirl/a105.jpg",
            "http://wallpapers.example/animegirl/a106.jpg",
            "http://wallpapers.example/animegirl/a107.jpg",
            "http://wallpapers.example/animegirl/a108.jpg",
            "http://wallpapers.example/animegirl/a109.jpg",
            "http://wallpapers.example/animegirl/a110.jpg",
            "http://wallpapers.example/animegirl/a111.jpg",
            "http://wallpapers.example/animegirl/a112.jpg",
            "http://wallpapers.example/animegirl/a113.jpg",
            "http://wallpapers.example/animegirl/a114.jpg",
            "http://wallpapers.example/animegirl/a115.jpg",
            "http://wallpapers.example/animegirl/a116.jpg",
            "http://wallpapers.example/animegirl/a117.jpg",
            "http://wallpapers.example/animegirl/a118.jpg",
            "http://wallpapers.example/animegirl/a119.jpg",
            "http://wallpapers.example/animegirl/a120.jpg",
            "http://wallpapers.example/animegirl/a121.jpg",
            "http://wallpapers.example/animegirl/a122.jpg",
            "http://wallpapers.example/animegirl/a123.jpg",
            "http://wallpapers.example/animegirl/a124.jpg",
            "http://wallpapers.example/animegirl/a125.jpg"};
/**
 * The caller's list is stored by reference. Adds and removes from the heart handler are therefore
 * seen by whoever passed it in, and its contents decide the heart icon on every bind.
 */
private List<String> favrtList;
private DesignClickListener designClickListener;
/**
 * This field is reassigned on every cell tap, so it only ever holds the most recent Intent.
 */
private Intent intent;
    public Wallpaper_Silly_Smiles(Context context,List<String> favrtList, DesignClickListener  designClickListener) {
        this.context = context;
        this.favrtList = favrtList;
        this.designClickListener = designClickListener;
        // This runs before any bind, so positions 0 to 124 map to one fixed shuffled order for
        // this adapter's whole life. Building a new adapter gives a new order.
        shuffleImages();
    }

    private void shuffleImages() {
        // List.of returns an unmodifiable list, so it is copied into an ArrayList that
        // Collections.shuffle can reorder.
        List<String> imageList = new ArrayList<>(List.of(imageUrls));
        // shuffle uses its own default random source, so the order differs from run to run and
        // cannot be reproduced.
        Collections.shuffle(imageList);
        // Passing a zero-length array lets toArray allocate a String array of the right size, 125
        // here. The field then points at this new array.
        imageUrls = imageList.toArray(new String[0]);
    }

    @NonNull
    @Override
    public Wallpaper_CategoryAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself. Passing parent
        // still lets the layout's size parameters resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.puppy_category_adapter_item, parent, false);
        return new Wallpaper_CategoryAdapterViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull Wallpaper_CategoryAdapterViewHolder holder, int position) {
        // position runs from 0 to getItemCount()-1, so it indexes the shuffled array directly.
        // Both click handlers below use this captured imageUrl.
        String imageUrl = imageUrls[position]; // Get the image URL at the current position

        // The error drawable also serves as the placeholder while loading. Because the memory
        // cache is skipped, every rebind (for example, scrolling back to a cell) reloads from
        // Glide's disk cache, which keeps both source and decoded data under ALL.
        Glide.with(holder.imageView.getContext())
                .load(imageUrl)
                .placeholder(R.drawable.error)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.error) // Error image if there is an error
                .into(holder.imageView);

        // The heart handler in this class uses the captured imageUrl rather than reading this tag
        // back.
        holder.favouriteImage.setTag(position);
        // Check if the image is in the favorites list and set the appropriate icon
        if (!favrtList.isEmpty() && favrtList.contains(imageUrl)) {
            holder.favouriteImage.setImageResource(R.drawable.ic_favorite_red);

        } else {
            holder.favouriteImage.setImageResource(R.drawable.ic_favorite);
        }

        // Handle the click event on the favorites button
        holder.favouriteImage.setOnClickListener(view -> {
            // The list's contents decide the toggle, not the icon. Example: if imageUrl is already
            // in favrtList, a tap removes it, shows the outline heart and reports false. A second
            // tap adds it back, shows the red heart and reports true.
            if (favrtList.size() > 0 && favrtList.contains(imageUrl)) {
                // remove(Object) deletes only the first equal entry, so if the list held the URL
                // twice, one copy would stay.
                favrtList.remove(imageUrl);
                holder.favouriteImage.setImageResource(R.drawable.ic_favorite);
                designClickListener.favouriteClick(imageUrl,false);

            } else {

                // add does not check for duplicates, so the contains test above is what stops this
                // handler from adding the same URL twice.
                favrtList.add(imageUrl); // Add to favorites using the image URL
                holder.favouriteImage.setImageResource(R.drawable.ic_favorite_red);
                designClickListener.favouriteClick(imageUrl,true);
            }
        });

        holder.itemView.setTag(position); // Set the position as tag
        holder.itemView.setOnClickListener(view -> {
            // This reads back the position tagged at the last bind of this view, which is an index
            // into the shuffled order, not the order written in the array literal.
            int pos = (int) view.getTag();
            intent = new Intent(context, Wallpaper_ShareFavouriteMehndiActivity.class);
            // The extra carries one URL string under the key shareArr, sent together with its
            // position.
            intent.putExtra("shareArr", imageUrl);
            intent.putExtra("position", pos);
            // The stored context is used directly and no FLAG_ACTIVITY_NEW_TASK is added, so it
            // must be a Context that can start an activity as-is.
            context.startActivity(intent);
        });


    }
    @Override
    public int getItemCount() {
        // This is always 125, because shuffling changes the order of the array, not its size.
        return imageUrls.length;
    }

}
