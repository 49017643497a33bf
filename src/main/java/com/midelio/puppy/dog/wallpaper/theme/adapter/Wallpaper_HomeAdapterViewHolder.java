/*
 * Looks up the views of one home list row once, when the row is created, so binding a category
 * title, five thumbnails and a card click needs no repeated findViewById calls. The fields are
 * package-private, so only classes in the adapter package can read them.
 */
package com.midelio.puppy.dog.wallpaper.theme.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.midelio.puppy.dog.wallpaper.theme.R;

/**
 * Holds the card, title and five thumbnails of puppy_home_adapter_item.
 */
public class Wallpaper_HomeAdapterViewHolder extends RecyclerView.ViewHolder {

    TextView title;
    ImageView image0;
    ImageView image1;
    ImageView image2;
    ImageView image3;
    ImageView image4;
    CardView cardView;

    public Wallpaper_HomeAdapterViewHolder(View itemView) {
        super(itemView);

        // findViewById gives null for an id missing from the inflated layout, which would only
        // fail later, when the row is bound.
        title = itemView.findViewById(R.id.title);
        image0 = itemView.findViewById(R.id.image0);
        image1 = itemView.findViewById(R.id.image1);
        image2 = itemView.findViewById(R.id.image2);
        image3 = itemView.findViewById(R.id.image3);
        image4 = itemView.findViewById(R.id.image4);
        cardView = itemView.findViewById(R.id.cardView);
    }
}
