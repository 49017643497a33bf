/*
 * Robolectric tests for the daily reminder chain. Running NotificationWorker once must post
 * notification 1 with its title and channel, and a tap intent that opens the preview. It must then
 * enqueue a follow-up run 24 hours later. Opening the menu twice must give one first run and one
 * permission request. Reads from WorkManager's database go through offMainThread, and
 * notificationRuns gathers every WorkSpec tagged with the worker's class name.
 */
package com.midelio.puppy.dog.wallpaper.theme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        TestSupport.resetWorkManager();
    }

    /** WorkManager's database refuses the main thread. */
    private static <T> T offMainThread(Callable<T> work) throws Exception {
        // A new single-thread executor runs the callable; get() blocks until it finishes and
        // rethrows any failure wrapped in ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private List<WorkSpec> notificationRuns() throws Exception {
        return offMainThread(() -> {
            List<WorkSpec> runs = new ArrayList<>();
            // WorkManager tags every request with its worker's class name by default, so this
            // finds runs enqueued by the worker as well as by the test.
            for (WorkInfo info : WorkManager.getInstance(app).getWorkInfosByTag(NotificationWorker.class.getName()).get()) {
                // The internal WorkSpec is read for each id to get its state and initialDelay.
                runs.add(WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(info.getId().toString()));
            }
            return runs;
        });
    }

    @Test
    public void workerPostsTheNotificationAndSchedulesTheNextRun() throws Exception {
        // Built with no initial delay, so the worker runs as soon as the looper is driven.
        OneTimeWorkRequest now = new OneTimeWorkRequest.Builder(NotificationWorker.class).build();
        WorkManager.getInstance(app).enqueue(now);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits through TestSupport.idleUntil until notification id 1 has been posted.
        TestSupport.idleUntil(() -> shadowOf(manager).getNotification(1) != null);
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Change Your Wallpaper", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("WallpaperChangeReminder", notification.getChannelId());
        // The worker's image hosts are not reachable here: the download fails and the
        // notification is posted without its picture.
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Wallpaper_ShareFavouriteMehndiActivity.class.getName(), tap.getComponent().getClassName());
        // Only the URL prefix is asserted, so any file under that path passes.
        assertTrue(tap.getStringExtra("shareArr").startsWith("http://cdn.example/puppywallapp/puppy/"));

        // The follow-up run is enqueued by the worker itself, so the test waits for the first run
        // to finish before counting.
        TestSupport.idleUntil(() -> WorkManager.getInstance(app).getWorkInfoById(now.getId()).get().getState().isFinished());
        List<WorkSpec> runs = notificationRuns();
        assertEquals(2, runs.size());
        // The query's order is not relied on: whichever spec is not the test's own request is the
        // next run.
        WorkSpec next = runs.get(0).id.equals(now.getStringId()) ? runs.get(1) : runs.get(0);
        assertEquals(WorkInfo.State.ENQUEUED, next.state);
        // The follow-up keeps the 24-hour delay, so the chain repeats daily.
        assertEquals(TimeUnit.HOURS.toMillis(24), next.initialDelay);
    }

    @Test
    public void theMenuEnqueuesTheFirstRunOnce() throws Exception {
        Wallpaper_MenuActivity first = Robolectric.buildActivity(Wallpaper_MenuActivity.class).setup().get();
        // Relies on the test SDK being TIRAMISU or newer with the permission not granted, so the
        // first menu asks for POST_NOTIFICATIONS.
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(first).getLastRequestedPermission().requestedPermissions);
        Wallpaper_MenuActivity second = Robolectric.buildActivity(Wallpaper_MenuActivity.class).setup().get();
        // The second menu finds firstRunEnqueued set and returns before both the enqueue and the
        // request.
        assertNull(shadowOf(second).getLastRequestedPermission());
        List<WorkSpec> runs = notificationRuns();
        // Two menu launches still leave one scheduled run, delayed 24 hours.
        assertEquals(1, runs.size());
        assertEquals(TimeUnit.HOURS.toMillis(24), runs.get(0).initialDelay);
    }
}
