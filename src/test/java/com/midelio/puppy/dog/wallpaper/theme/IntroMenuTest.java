/*
 * Robolectric tests that walk the app from its launcher entry, Splash_Application, through the
 * three-page intro and the menu to the home and favourites screens. Each step clicks a view and
 * drains the main looper through click; screens launched along the way are read from their
 * recorded intents and then built for real. On every intro page exactly one dot, the current one,
 * must be filled. WorkManager is reset after each test, since building the menu enqueues the
 * notification work.
 */
package com.midelio.puppy.dog.wallpaper.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IntroMenuTest {

    @After
    public void tearDown() throws Exception {
        TestSupport.resetWorkManager();
    }

    private Splash_Application startIntro() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Checks that the manifest's launcher entry is Splash_Application, then builds it from
        // that same intent.
        assertEquals(Splash_Application.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(Splash_Application.class, launch).setup().get();
    }

    private static void assertFilledDot(Activity intro, int position) {
        // One dot per intro page: the dot at position uses fill and every other uses fill_not.
        LinearLayout dots = intro.findViewById(R.id.indicatorLayout);
        assertEquals(3, dots.getChildCount());
        for (int i = 0; i < 3; i++) {
            ImageView dot = (ImageView) dots.getChildAt(i);
            int expected = i == position ? R.drawable.fill : R.drawable.fill_not;
            assertEquals(expected, shadowOf(dot.getDrawable()).getCreatedFromResId());
        }
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void introWalksToStartAndMenuOpensHomeAndFavourites() {
        Splash_Application intro = startIntro();
        ViewPager2 pager = intro.findViewById(R.id.viewPager);
        View next = intro.findViewById(R.id.nextButton);
        View start = intro.findViewById(R.id.startButton);
        assertEquals(3, pager.getAdapter().getItemCount());
        // Next is clicked three times; the third click comes on the last page, where performClick
        // still fires on the hidden button, and the pager stays on page 2.
        for (int page = 0; page < 3; page++) {
            assertEquals(page, pager.getCurrentItem());
            assertFilledDot(intro, page);
            click(intro, R.id.nextButton);
        }
        // On the last page, next is gone and start is shown in its place.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, start.getVisibility());

        click(intro, R.id.startButton);
        Intent menuIntent = shadowOf(intro).getNextStartedActivity();
        assertEquals(Wallpaper_MenuActivity.class.getName(), menuIntent.getComponent().getClassName());
        // Start finishes the intro, so leaving the menu does not return to it.
        assertTrue(intro.isFinishing());

        // The recorded intent is turned into a real menu activity so its buttons can be clicked.
        Wallpaper_MenuActivity menu = Robolectric.buildActivity(Wallpaper_MenuActivity.class, menuIntent).setup().get();
        click(menu, R.id.startBtn);
        Intent homeIntent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Wallpaper_HomeActivity.class.getName(), homeIntent.getComponent().getClassName());
        // Each getNextStartedActivity call pops the latest intent, so the favourites launch is
        // read apart from the home launch.
        click(menu, R.id.favouriteBtn);
        Intent favouriteIntent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Wallpaper_FavouriteActivity.class.getName(), favouriteIntent.getComponent().getClassName());

        Activity home = Robolectric.buildActivity(Wallpaper_HomeActivity.class, homeIntent).setup().get();
        // The home and favourites menu buttons are checked only to finish their own screens.
        click(home, R.id.btnHomeMenu);
        assertTrue(home.isFinishing());
        Activity favourites = Robolectric.buildActivity(Wallpaper_FavouriteActivity.class, favouriteIntent).setup().get();
        click(favourites, R.id.btnFavouriteMenu);
        assertTrue(favourites.isFinishing());
    }

    @Test
    public void goingBackFromTheLastPageShowsNextAndItsDotAgain() {
        Splash_Application intro = startIntro();
        ViewPager2 pager = intro.findViewById(R.id.viewPager);
        // Jumps to the last page and then back one, checking that the buttons and dots follow page
        // changes made directly, not only clicks on next.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, intro.findViewById(R.id.startButton).getVisibility());
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, intro.findViewById(R.id.nextButton).getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.startButton).getVisibility());
        assertFilledDot(intro, 1);
    }
}
