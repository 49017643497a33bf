/*
 * Robolectric tests for the category grid screen and the favourites table behind it. Every screen
 * test goes through open, which passes the category in the MehndiDesignType extra and drains the
 * main looper so the grid is laid out before a cell is read. The tests check the title, image
 * count and layout for each type, then the heart toggle's toast, icon and stored row, and the
 * preview intent. A direct database test then checks insertion order and exact-URL deletion.
 */
package com.midelio.puppy.dog.wallpaper.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.midelio.puppy.dog.wallpaper.theme.data.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    /**
     * setup() drives create, start and resume; idling the main looper then runs the posted layout
     * work, so findViewByPosition can find cells.
     */
    private static ActivityController<Wallpaper_CategoryActivity> open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Wallpaper_CategoryActivity.class)
                .putExtra("MehndiDesignType", type);
        ActivityController<Wallpaper_CategoryActivity> controller = Robolectric.buildActivity(Wallpaper_CategoryActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static View firstCell(Wallpaper_CategoryActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Gives null when position 0 has not been laid out, which is why callers go through open
        // first.
        return grid.getLayoutManager().findViewByPosition(0);
    }

    private static int heart(View cell) {
        // getCreatedFromResId reads the resource the drawable was loaded from, which tells the
        // plain and red heart icons apart.
        return shadowOf(((ImageView) cell.findViewById(R.id.favouriteImage)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachTypeShowsItsTitleAndImages() {
        // A type that matches none of the named ones, here Something else, is expected to fall
        // back to the Cats title with 38 images.
        String[] types = {"Dogs", "Anime Girl", "Pink Aesthetic", "Mask", "Anime", "Don't Touch My Phone", "Heart", "Something else"};
        String[] titles = {"Dogs", "Anime Girl", "Pink Aesthetic", "Mask", "Anime", "Don't Touch My Phone", "Heart", "Cats"};
        // Expected adapter sizes, in the same order as types.
        int[] counts = {114, 125, 528, 20, 20, 18, 20, 38};
        for (int i = 0; i < types.length; i++) {
            ActivityController<Wallpaper_CategoryActivity> controller = open(types[i]);
            Wallpaper_CategoryActivity activity = controller.get();
            assertEquals(titles[i], ((TextView) activity.findViewById(R.id.tvCategoryTitle)).getText().toString());
            RecyclerView grid = activity.findViewById(R.id.recyclerView);
            assertEquals(counts[i], grid.getAdapter().getItemCount());
            FrameLayout ads = activity.findViewById(R.id.ad_view_container);
            assertTrue(ads.getChildAt(0) instanceof AdView);
            // The ad container keeps its AdView child but has zero height here, while the grid
            // itself must still get positive height.
            assertEquals(0, ads.getHeight());
            assertTrue(grid.getHeight() > 0);
            View cell = firstCell(activity);
            // The first cell needs a real size and must start inside the grid's visible height, so
            // the top of the grid is on screen.
            assertTrue(cell.getHeight() > 0 && cell.getTop() >= 0 && cell.getTop() < grid.getHeight());
            // Each activity is torn down before the next type opens, so the loop leaves at most
            // one screen running.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void heartTogglesTheFavouriteAndAnImageOpensThePreview() {
        ActivityController<Wallpaper_CategoryActivity> controller = open("Mask");
        View cell = firstCell(controller.get());
        // Robolectric gives each test a fresh application, so the first Mask cell starts with the
        // plain heart.
        assertEquals(R.drawable.ic_favorite, heart(cell));

        cell.findViewById(R.id.favouriteImage).performClick();
        assertEquals("Added in favourite list", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_red, heart(cell));
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        // One tap must store exactly one row; its URL is read back to compare with the preview
        // extra.
        assertEquals(1, db.getAllRecords().size());
        String url = db.getAllRecords().get(0);

        // A tap on the cell itself, not the heart, opens the preview and passes that same URL in
        // shareArr.
        cell.performClick();
        Intent preview = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Wallpaper_ShareFavouriteMehndiActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(url, preview.getStringExtra("shareArr"));
        controller.pause().stop().destroy();

        // A new activity instance reads the saved favourite back, proving the red heart comes from
        // the database and not from adapter state.
        View reopened = firstCell(open("Mask").get());
        assertEquals(R.drawable.ic_favorite_red, heart(reopened));
        reopened.findViewById(R.id.favouriteImage).performClick();
        assertEquals("Removed in favourite list", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite, heart(reopened));
        // Removing the favourite deletes its row, leaving the table empty.
        assertEquals(Collections.emptyList(), db.getAllRecords());
    }

    @Test
    public void databaseKeepsFavouritesInOrderAndDeletesByUrl() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        db.addRecord("http://a/1.png");
        // The apostrophe checks that values are bound as arguments and not pasted into the SQL
        // text.
        db.addRecord("http://a/it's.png");
        db.addRecord("http://a/3.png");
        assertEquals(Arrays.asList("http://a/1.png", "http://a/it's.png", "http://a/3.png"), db.getAllRecords());
        db.deleteRecord("http://a/it's.png");
        // Deleting a URL that was never stored must be a silent no-op.
        db.deleteRecord("http://a/missing.png");
        assertEquals(Arrays.asList("http://a/1.png", "http://a/3.png"), db.getAllRecords());
    }
}
