/*
 * Shows the saved favourites from DatabaseHandler in a two-column grid, with an empty-state icon
 * and text when nothing is saved. onCreate reads the list once and hands it to
 * Wallpaper_FavouriteAdapter. The back button finishes the activity.
 */
package com.midelio.puppy.dog.wallpaper.theme;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midelio.puppy.dog.wallpaper.theme.adapter.Wallpaper_FavouriteAdapter;
import com.midelio.puppy.dog.wallpaper.theme.data.DatabaseHandler;

import java.util.ArrayList;

public class Wallpaper_FavouriteActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.puppy_activity_favourite);
        // On API 30 and above, the status and navigation bars are shown and may hide again after a
        // swipe. Below that, the window draws edge to edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.show(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }
        // From API 29 the system stops adding its contrast scrim behind the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getWindow().setNavigationBarContrastEnforced(false);
        }
        ImageView emptyIcon = findViewById(R.id.favt);
        TextView emptyText = findViewById(R.id.textview);
        DatabaseHandler handler = new DatabaseHandler(this);
        ArrayList<String> list = handler.getAllRecords();
        Wallpaper_FavouriteAdapter adapter = new Wallpaper_FavouriteAdapter(this, list);
        RecyclerView recyclerView = findViewById(R.id.view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // With the item animator removed, adapter updates redraw rows without any change
        // animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        // The icon and text are visible only for an empty list and hidden otherwise. They are set
        // only once, in onCreate.
        if (list.size() <= 0) {
            emptyText.setVisibility(View.VISIBLE);
            emptyIcon.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
            emptyIcon.setVisibility(View.GONE);
        }
        findViewById(R.id.btnFavouriteMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Wallpaper_FavouriteActivity.this.onBackClick(view);
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }
}
