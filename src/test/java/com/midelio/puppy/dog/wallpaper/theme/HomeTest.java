/*
 * Robolectric tests for the home screen. Online, no dialog appears, and four category rows each
 * show a title and five thumbnails; every card opens the category grid with its title as
 * MehndiDesignType. Offline, the no-internet dialog appears and its OK button closes it. goOffline
 * has to run before the activity is built so the connectivity check sees the disconnected network.
 */
package com.midelio.puppy.dog.wallpaper.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Installs a DISCONNECTED network as the active one, so getActiveNetworkInfo is non-null but
     * isConnected is false and NetworkUtils.isNetworkAvailable returns false.
     */
    static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void homeListsFourCategoriesThatOpenTheirGrids() {
        Wallpaper_HomeActivity home = Robolectric.buildActivity(Wallpaper_HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Without goOffline the connectivity check passes, so no dialog may have been shown.
        assertNull(ShadowDialog.getLatestDialog());
        RecyclerView list = home.findViewById(R.id.recyclerView);
        String[] titles = {"Dogs", "Cats", "Anime Girl", "Pink Aesthetic"};
        // Expected image0 drawable for each row, in the same order as titles.
        int[] firstThumbnails = {R.drawable.brid_1, R.drawable.feet_30, R.drawable.a1, R.drawable.p1};
        assertEquals(4, list.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            // Rows further down are not laid out until scrolled to, so each position is brought
            // into view and the looper idled before findViewByPosition.
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            View row = list.getLayoutManager().findViewByPosition(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.title)).getText().toString());
            assertEquals(firstThumbnails[i], shadowOf(((ImageView) row.findViewById(R.id.image0)).getDrawable()).getCreatedFromResId());
            // The other four thumbnails are only checked to be set, not for which drawable they
            // show.
            for (int id : new int[]{R.id.image1, R.id.image2, R.id.image3, R.id.image4}) {
                assertTrue(((ImageView) row.findViewById(id)).getDrawable() != null);
            }
            // getNextStartedActivity consumes the recorded intent, so each loop pass sees only the
            // launch from its own card.
            row.findViewById(R.id.cardView).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(Wallpaper_CategoryActivity.class.getName(), intent.getComponent().getClassName());
            // The extra carries the row title itself, the same strings CategoryTest passes as
            // types.
            assertEquals(titles[i], intent.getStringExtra("MehndiDesignType"));
        }
    }

    @Test
    public void offlineShowsTheNoInternetDialogThatOkCloses() {
        goOffline();
        Robolectric.buildActivity(Wallpaper_HomeActivity.class).setup();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // OK is the positive button set by DialogUtils; idling lets the dismissal run before
        // isShowing is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
