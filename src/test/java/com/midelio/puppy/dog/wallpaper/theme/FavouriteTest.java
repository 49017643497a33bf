/*
 * Robolectric tests for the favourites screen, which lists the URLs kept by DatabaseHandler.
 * saveBoth writes two URLs before the screen is built, and open builds the activity and drains the
 * main looper so the list is bound. The tests cover a filled list with red hearts, the empty
 * state, removing a single favourite with its heart, and opening the preview by tapping a cell. A
 * last test checks the preview pager adapter: one page per URL.
 */
package com.midelio.puppy.dog.wallpaper.theme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.midelio.puppy.dog.wallpaper.theme.adapter.Wallpaper_ShareFavouriteMehndiAdapter;
import com.midelio.puppy.dog.wallpaper.theme.data.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {
    /**
     * Two distinct URLs on the loopback address; the tests compare them only as strings, so no
     * image needs to load.
     */
    private static final String FIRST = "http://127.0.0.1:1/first.png";
    private static final String SECOND = "http://127.0.0.1:1/second.png";

    private static Wallpaper_FavouriteActivity open() {
        Wallpaper_FavouriteActivity activity = Robolectric.buildActivity(Wallpaper_FavouriteActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static View cell(Wallpaper_FavouriteActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.view);
        return grid.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Called before open() so both rows exist when the screen is built; FIRST is saved before
     * SECOND, fixing their list order.
     */
    private static DatabaseHandler saveBoth() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        db.addRecord(FIRST);
        db.addRecord(SECOND);
        return db;
    }

    @Test
    public void savedFavouritesShowWithRedHeartsAndOpenThePreview() {
        saveBoth();
        Wallpaper_FavouriteActivity activity = open();
        // With favourites present, both empty-state views, favt and textview, are hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.favt).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.textview).getVisibility());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.view)).getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            ImageView heart = cell(activity, i).findViewById(R.id.favouriteImage);
            assertEquals(R.drawable.ic_favorite_red, shadowOf(heart.getDrawable()).getCreatedFromResId());
        }
        // Tapping the second cell must yield the second saved URL, so the list follows the
        // database order FIRST, SECOND.
        cell(activity, 1).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(Wallpaper_ShareFavouriteMehndiActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(SECOND, preview.getStringExtra("shareArr"));
    }

    @Test
    public void withNoFavouritesTheEmptyIconAndTextShow() {
        Wallpaper_FavouriteActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.favt).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textview).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.view)).getAdapter().getItemCount());
    }

    @Test
    public void aHeartTapRemovesOnlyThatFavourite() {
        DatabaseHandler db = saveBoth();
        Wallpaper_FavouriteActivity activity = open();
        // The first cell's heart removes FIRST; idling lets the list refresh its rows before they
        // are read again.
        cell(activity, 0).findViewById(R.id.favouriteImage).performClick();
        ShadowLooper.idleMainLooper();
        // Only FIRST is gone; SECOND stays in the database and moves up to position 0 in the list.
        assertEquals(Collections.singletonList(SECOND), db.getAllRecords());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.view)).getAdapter().getItemCount());
        // Position 0 now maps to SECOND, so the adapter's list and the database stay aligned after
        // a removal.
        cell(activity, 0).performClick();
        assertEquals(SECOND, shadowOf(activity).getNextStartedActivity().getStringExtra("shareArr"));
    }

    @Test
    public void favouritesPagerShowsOnePagePerUrl() {
        Wallpaper_FavouriteActivity activity = open();
        // The activity only supplies a context; a bare ViewPager2 replaces its content so the
        // preview adapter can be tested on its own.
        ViewPager2 pager = new ViewPager2(activity);
        activity.setContentView(pager);
        pager.setAdapter(new Wallpaper_ShareFavouriteMehndiAdapter(activity, new ArrayList<>(Arrays.asList(FIRST, SECOND))));
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getAdapter().getItemCount());
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child, so page roots
        // are read from there.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        assertEquals(R.id.round_image, pages.getChildAt(0).getId());
        // smoothScroll false jumps straight to page 1, so a single idle is enough before the
        // current item is checked.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
    }
}
