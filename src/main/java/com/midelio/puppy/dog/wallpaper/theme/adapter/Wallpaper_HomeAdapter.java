/*
 * Turns a list of HomeDataModel entries into cards, each showing a title and five thumbnail
 * drawables. Tapping a card opens Wallpaper_CategoryActivity with that entry's title. The list is
 * read at bind time and on click, never modified.
 */
package com.midelio.puppy.dog.wallpaper.theme.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midelio.puppy.dog.wallpaper.theme.R;
import com.midelio.puppy.dog.wallpaper.theme.Wallpaper_CategoryActivity;
import com.midelio.puppy.dog.wallpaper.theme.data.HomeDataModel;

import java.util.List;

public class Wallpaper_HomeAdapter extends RecyclerView.Adapter<Wallpaper_HomeAdapterViewHolder> {
    Context context;
    List<HomeDataModel> categoryModel;

    /** constructor
     *
     * @param context
     * @param categoryModel
     */
    public Wallpaper_HomeAdapter(Context context, List<HomeDataModel> categoryModel) {
        this.context = context;
        this.categoryModel = categoryModel;
    }

    @Override
    public Wallpaper_HomeAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context passed to the constructor rather than the parent's own
        // context.
        View view = LayoutInflater.from(context).inflate(R.layout.puppy_home_adapter_item, parent, false);
        return new Wallpaper_HomeAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Wallpaper_HomeAdapterViewHolder holder, int position) {
        // Each getter result goes straight to a view. The five thumbnails are drawable resource
        // ids, since setImageResource takes an int.
        holder.title.setText(categoryModel.get(position).getTitle());
        holder.image0.setImageResource(categoryModel.get(position).getThumbnaila());
        holder.image1.setImageResource(categoryModel.get(position).getThumbnailb());
        holder.image2.setImageResource(categoryModel.get(position).getThumbnailc());
        holder.image3.setImageResource(categoryModel.get(position).getThumbnaild());
        holder.image4.setImageResource(categoryModel.get(position).getThumbnaile());

        // The handler uses the position from the bind that created it, and it is replaced whenever
        // the holder is bound again.
        holder.cardView.setOnClickListener(v -> {

            Intent intent= new Intent(context, Wallpaper_CategoryActivity.class);
            // The title is the only data sent, under the "MehndiDesignType" key.
            intent.putExtra("MehndiDesignType", categoryModel.get(position).getTitle());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no cards.
        return categoryModel.size();
    }
}
