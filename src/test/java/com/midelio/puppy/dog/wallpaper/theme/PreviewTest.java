/*
 * Robolectric tests drive the image preview screen end to end: a local HTTP server supplies a PNG,
 * a fake media provider records where shared images are written, and a WallpaperManager shadow
 * records each bitmap by screen flag. Most tests open the activity with the image URL in the
 * "shareArr" extra and wait until the image view has a drawable. They then click share or set
 * wallpaper and check the started intents, saved files, toasts and stored wallpapers. The shadow's
 * map and latch are static and outlive a single test, so setUp resets them before each one;
 * tearDown stops the server.
 */
package com.midelio.puppy.dog.wallpaper.theme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PreviewTest.WallpaperShadow.class)
public class PreviewTest {

    /**
     * The host's WallpaperManager: Robolectric 4.18.1's own shadow names an API 36 class that SDK 35
     * lacks, so this one keeps the bitmap set on each screen.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Keyed by the which flag (FLAG_SYSTEM or FLAG_LOCK), so applying to both screens leaves
         * two entries; a later put for the same flag replaces the earlier bitmap.
         */
        static final Map<Integer, Bitmap> screens = new HashMap<>();
        /** Holds the app's wallpaper thread inside setBitmap until a test counts it down. */
        static CountDownLatch hold = new CountDownLatch(0);

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) throws InterruptedException {
            // A latch already at zero returns at once; a test that installs a latch of one keeps
            // the app's wallpaper thread blocked here, so it can inspect the screen while the
            // apply is still running.
            hold.await();
            screens.put(which, bitmap);
            return screens.size();
        }
    }

    /** The host's MediaStore: each inserted image is a file under its RELATIVE_PATH in external storage. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Kept in insert order; the id in each returned Uri is the file's position plus one.
         */
        final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The folder comes from the app's RELATIVE_PATH, which the share test expects to end
            // in "Pictures/Puppy".
            File folder = new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            folder.mkdirs();
            files.add(new File(folder, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
            // The first insert returns id 1, the second id 2, and file() subtracts one to index
            // back into the list.
            return ContentUris.withAppendedId(uri, files.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The mode string the app passes, such as "w", is parsed so its writes land in a real
            // file the test can read back.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Projection, selection and arguments are ignored; the cursor always has one DATA row
            // with the file's absolute path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{file(uri).getAbsolutePath()});
            return cursor;
        }

        File file(Uri uri) {
            // For ".../1" parseId gives 1, which maps to index 0; an id that was never issued
            // throws an IndexOutOfBoundsException.
            return files.get((int) ContentUris.parseId(uri) - 1);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        WallpaperShadow.screens.clear();
        // A fresh zero latch means setBitmap never blocks unless a test asks for it, even if an
        // earlier test left a count of one.
        WallpaperShadow.hold = new CountDownLatch(0);
        // The server binds port 0 and so gets a free port each time; url() reads it back from the
        // server address.
        server = TestSupport.serveImage();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static Wallpaper_ShareFavouriteMehndiActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Wallpaper_ShareFavouriteMehndiActivity.class)
                .putExtra("shareArr", url);
        // setup() takes the activity through create, start and resume, so its views and the image
        // load already exist.
        return Robolectric.buildActivity(Wallpaper_ShareFavouriteMehndiActivity.class, intent).setup().get();
    }

    private Wallpaper_ShareFavouriteMehndiActivity openLoaded() throws Exception {
        Wallpaper_ShareFavouriteMehndiActivity activity = open(TestSupport.url(server, "/image.png"));
        ImageView image = activity.findViewById(R.id.viewpager2);
        // The image arrives on other threads and is posted to the main looper, so the looper is
        // idled until the drawable appears.
        TestSupport.idleUntil(() -> image.getDrawable() != null);
        return activity;
    }

    /** Picks choice (or none, with -1) in the Set Wallpaper dialog and presses Apply. */
    private static void apply(Wallpaper_ShareFavouriteMehndiActivity activity, int choice) {
        activity.findViewById(R.id.setWallpaper).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With -1 no list item is clicked, so Apply is pressed with nothing chosen.
        if (choice >= 0) {
            dialog.getListView().performItemClick(null, choice, choice);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Bitmap wallpaper(int which) {
        return WallpaperShadow.screens.get(which);
    }

    @Test
    public void previewSharesTheImageAndSetsItOnBothScreens() throws Exception {
        // Registering under the "media" authority routes the app's MediaStore inserts and reads to
        // this provider.
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, "media");
        Wallpaper_ShareFavouriteMehndiActivity activity = openLoaded();

        activity.findViewById(R.id.shareBtn).performClick();
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        File saved = media.files.get(0);
        assertTrue(saved.getParent().endsWith("Pictures/Puppy"));
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(saved)) {
            assertEquals(2, in.read(head));
        }
        // 0xFF 0xD8 is the JPEG start marker, so the PNG served over HTTP was re-encoded as JPEG
        // before sharing.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head);

        // One count holds setBitmap, so the apply stays in progress while the loading view and the
        // back press are checked.
        WallpaperShadow.hold = new CountDownLatch(1);
        apply(activity, 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadingGif).getVisibility());
        activity.onBackPressed();
        // A back press while the wallpaper is being set does not close the screen.
        assertFalse(activity.isFinishing());
        WallpaperShadow.hold.countDown();
        TestSupport.idleUntil(activity::isFinishing);
        assertEquals("Wallpaper Applied", ShadowToast.getTextOfLatestToast());
        // The 40x80 image fitted inside the 320x470 screen.
        assertEquals(235, wallpaper(WallpaperManager.FLAG_SYSTEM).getWidth());
        // 470 / 80 = 5.875 and 40 × 5.875 = 235, so height is the limiting side and the width
        // stays under 320.
        assertEquals(470, wallpaper(WallpaperManager.FLAG_LOCK).getHeight());
    }

    @Test
    public void shareTappedAsTheScreenClosesShowsNothing() throws Exception {
        Wallpaper_ShareFavouriteMehndiActivity activity = openLoaded();
        // The menu button is clicked just before share, and the test then expects the screen to be
        // finishing with no chooser started.
        activity.findViewById(R.id.btnMenu).performClick();
        activity.findViewById(R.id.shareBtn).performClick();
        CountDownLatch shared = new CountDownLatch(1);
        // The serial executor runs tasks one at a time in order, so once this task has run, any
        // work the share click queued there has finished and its posted result can be idled.
        AsyncTask.SERIAL_EXECUTOR.execute(shared::countDown);
        shared.await();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eachChoiceSetsOnlyItsScreenAndNoChoiceDoesNothing() throws Exception {
        Wallpaper_ShareFavouriteMehndiActivity activity = openLoaded();
        // With no choice, Apply leaves the screen open and stores no wallpaper.
        apply(activity, -1);
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        assertNull(wallpaper(WallpaperManager.FLAG_SYSTEM));

        apply(activity, 0);
        TestSupport.idleUntil(activity::isFinishing);
        assertNotNull(wallpaper(WallpaperManager.FLAG_SYSTEM));
        assertNull(wallpaper(WallpaperManager.FLAG_LOCK));

        // A new activity is needed because the first one finished; the system bitmap from before
        // stays in the map, so only the lock entry is checked.
        Wallpaper_ShareFavouriteMehndiActivity lockOnly = openLoaded();
        apply(lockOnly, 1);
        TestSupport.idleUntil(lockOnly::isFinishing);
        assertNotNull(wallpaper(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void beforeTheImageLoadsBothButtonsWaitAndAFailedLoadIsReported() throws Exception {
        // Any path other than /image.png gets a 404, so this load fails.
        Wallpaper_ShareFavouriteMehndiActivity activity = open(TestSupport.url(server, "/missing.png"));
        activity.findViewById(R.id.setWallpaper).performClick();
        activity.findViewById(R.id.shareBtn).performClick();
        TestSupport.idleUntil(() -> ShadowToast.showedToast("Failed to load image"));
        assertTrue(ShadowToast.showedToast("Image not loaded yet"));
        // Three toasts: the wait message from each of the two clicks and the load failure.
        assertEquals(3, ShadowToast.shownToastCount());
        // The set wallpaper click was refused, so no choice dialog was ever built.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
