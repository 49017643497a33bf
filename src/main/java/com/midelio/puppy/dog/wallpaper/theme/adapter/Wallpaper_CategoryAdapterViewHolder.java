/*
 * Keeps the image view and the heart icon of one inflated item so the adapters can bind rows
 * without searching the layout again. Each field is null if the layout lacks that ID.
 */
package com.midelio.puppy.dog.wallpaper.theme.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.midelio.puppy.dog.wallpaper.theme.R;

public class Wallpaper_CategoryAdapterViewHolder extends RecyclerView.ViewHolder {

    ImageView imageView;
    ImageView favouriteImage;

    public Wallpaper_CategoryAdapterViewHolder(View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.image_item1);

        favouriteImage = itemView.findViewById(R.id.favouriteImage);

    }

}
