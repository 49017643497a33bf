/*
 * Looks up the rounded image view with id round_image once per holder, so binding can set images
 * without searching the layout again.
 */
package com.midelio.puppy.dog.wallpaper.theme.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midelio.puppy.dog.wallpaper.theme.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class Wallpaper_ShareMehndiViewHolder extends RecyclerView.ViewHolder {
    RoundedImageView roundedImageView;
    public Wallpaper_ShareMehndiViewHolder(View itemView) {
        super(itemView);
        roundedImageView = itemView.findViewById(R.id.round_image);
    }
}
