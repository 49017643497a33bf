/*
 * Posts a reminder notification that shows a randomly chosen picture downloaded from a fixed list
 * of image addresses, then schedules its own next run. doWork calls sendNotification before
 * scheduleNextNotification. sendNotification first calls getBitmapFromURL, which sets the shared
 * randomIndex field and downloads that image; the same index then picks the URL stored in the tap
 * intent, so the picture shown and the picture opened match. Each run enqueues a fresh one-time
 * request delayed by 24 hours, forming a chain that only begins once a first request for this
 * worker is enqueued.
 */
package com.midelio.puppy.dog.wallpaper.theme;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class NotificationWorker extends Worker {
    /**
     * Shared by the channel created on Android O and later and by the builder, so notifications
     * are posted to that channel.
     */
    private static final String CHANNEL_ID = "WallpaperChangeReminder";
    /**
     * Order matters only through randomIndex: the download and the tap intent both read the entry
     * at that index. Any entry may be a .png or .jpg, since BitmapFactory detects the format from
     * the bytes.
     */
    private final String[] imageUrls = {
            "http://cdn.example/puppywallapp/puppy/image33.png" ,
            "http://cdn.example/puppywallapp/puppy/image47.png" ,
            "http://cdn.example/puppywallapp/puppy/image48.png" ,
            "http://cdn.example/puppywallapp/puppy/image49.png" ,
            "http://cdn.example/puppywallapp/puppy/image2.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image3.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image4.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image5.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image6.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image7.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image8.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image9.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image10.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image11.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image12.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image13.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image14.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image15.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image16.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image17.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image18.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image19.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image20.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image21.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image23.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image24.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image25.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image26.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image27.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image28.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image29.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image30.png" ,
            "http://cdn.example/puppywallapp/puppy/image31.png" ,
            "http://cdn.example/puppywallapp/puppy/image32.png" ,
            "http://cdn.example/puppywallapp/puppy/image1.jpg" ,
            "http://cdn.example/puppywallapp/puppy/image34.png" ,
            "http://cdn.example/puppywallapp/puppy/image35.png" ,
            "http://cdn.example/puppywallapp/puppy/image36.png" ,
            "http://cdn.example/puppywallapp/puppy/image37.png" ,
            "http://cdn.example/puppywallapp/puppy/image38.png" ,
            "http://cdn.example/puppywallapp/puppy/image39.png" ,
            "http://cdn.example/puppywallapp/puppy/image40.png" ,
            "http://cdn.example/puppywallapp/puppy/image41.png" ,
            "http://cdn.example/puppywallapp/puppy/image42.png" ,
            "http://cdn.example/puppywallapp/puppy/image43.png" ,
            "http://cdn.example/puppywallapp/puppy/image44.png" ,
            "http://cdn.example/puppywallapp/puppy/image45.png" ,
            "http://cdn.example/puppywallapp/puppy/image46.png" ,
            "http://cdn.example/puppywallapp/puppy/image50.png" ,
            "http://cdn.example/puppywallapp/puppy/image51.png" ,
            "http://cdn.example/puppywallapp/puppy/image52.png" ,
            "http://cdn.example/puppywallapp/puppy/image53.png" ,
            "http://cdn.example/puppywallapp/puppy/image54.png" ,
            "http://cdn.example/puppywallapp/puppy/image55.png" ,
            "http://cdn.example/puppywallapp/puppy/image56.png" ,
            "http://cdn.example/puppywallapp/puppy/image57.png" ,
            "http://cdn.example/puppywallapp/puppy/image58.png" ,
            "http://cdn.example/puppywallapp/puppy/image59.png" ,
            "http://cdn.example/puppywallapp/puppy/image60.png" ,
            "http://cdn.example/puppywallapp/puppy/image61.png" ,
            "http://cdn.example/puppywallapp/puppy/image62.png" ,
            "http://cdn.example/puppywallapp/puppy/p1.png" ,
            "http://cdn.example/puppywallapp/puppy/p2.png" ,
            "http://cdn.example/puppywallapp/puppy/p3.png" ,
            "http://cdn.example/puppywallapp/puppy/p4.png" ,
            "http://cdn.example/puppywallapp/puppy/p5.png" ,
            "http://cdn.example/puppywallapp/puppy/p6.png" ,
            "http://cdn.example/puppywallapp/puppy/p7.png" ,
            "http://cdn.example/puppywallapp/puppy/p8.png" ,
            "http://cdn.example/puppywallapp/puppy/p9.png" ,
            "http://cdn.example/puppywallapp/puppy/p10.png" ,
            "http://cdn.example/puppywallapp/puppy/p11.png" ,
            "http://cdn.example/puppywallapp/puppy/p12.png" ,
            "http://cdn.example/puppywallapp/puppy/p13.png" ,
            "http://cdn.example/puppywallapp/puppy/p14.png" ,
            "http://cdn.example/puppywallapp/puppy/p15.png" ,
            "http://cdn.example/puppywallapp/puppy/p16.png" ,
            "http://cdn.example/puppywallapp/puppy/p17.png" ,
            "http://cdn.example/puppywallapp/puppy/p18.png" ,
            "http://cdn.example/puppywallapp/puppy/p19.png" ,
            "http://cdn.example/puppywallapp/puppy/p20.png" ,
            "http://cdn.example/puppywallapp/puppy/p21.png" ,
            "http://cdn.example/puppywallapp/puppy/p23.png" ,
            "http://cdn.example/puppywallapp/puppy/p24.png" ,
            "http://cdn.example/puppywallapp/puppy/p25.png" ,
            "http://cdn.example/puppywallapp/puppy/p26.png" ,
            "http://cdn.example/puppywallapp/puppy/p27.png" ,
            "http://cdn.example/puppywallapp/puppy/p28.png" ,
            "http://cdn.example/puppywallapp/puppy/p29.png" ,
            "http://cdn.example/puppywallapp/puppy/p30.png" ,
            "http://cdn.example/puppywallapp/puppy/p31.png" ,
            "http://cdn.example/puppywallapp/puppy/p32.png" ,
            "http://cdn.example/puppywallapp/puppy/p33.png" ,
            "http://cdn.example/puppywallapp/puppy/p34.png" ,
            "http://cdn.example/puppywallapp/puppy/p35.png" ,
            "http://cdn.example/puppywallapp/puppy/p36.png" ,
            "http://cdn.example/puppywallapp/puppy/p37.png" ,
            "http://cdn.example/puppywallapp/puppy/p38.png" ,
            "http://cdn.example/puppywallapp/puppy/p39.png" ,
            "http://cdn.example/puppywallapp/puppy/p40.png" ,
            "http://cdn.example/puppywallapp/puppy/p41.png" ,
            "http://cdn.example/puppywallapp/puppy/p42.png" ,
            "http://cdn.example/puppywallapp/puppy/p43.png" ,
            "http://cdn.example/puppywallapp/puppy/p44.png" ,
            "http://cdn.example/puppywallapp/puppy/p45.png" ,
            "http://cdn.example/puppywallapp/puppy/p46.png" ,
            "http://cdn.example/puppywallapp/puppy/p47.png" ,
            "http://cdn.example/puppywallapp/puppy/p48.png" ,
            "http://cdn.example/puppywallapp/puppy/p49.png" ,
            "http://cdn.example/puppywallapp/puppy/p50.png" ,
            "http://cdn.example/puppywallapp/puppy/p51.png" ,
            "http://cdn.example/puppywallapp/puppy/p52.png" ,
            "http://cdn.example/puppywallapp/puppy/p53.png" ,
            "http://cdn.example/puppywallapp/puppy/p54.png"

    };

    /**
     * Written by getBitmapFromURL and read afterwards by sendNotification within the same run. Its
     * value only matches the shown picture if that call order is kept.
     */
    int randomIndex;

    public NotificationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Returns success even when the download gave no bitmap, so WorkManager does not retry a
     * failed run. The following run comes only from the request enqueued by
     * scheduleNextNotification.
     */
    @NonNull
    @Override
    public Result doWork() {
        sendNotification();
        // Runs after the notification is posted, so the next 24-hour delay starts from this point
        // rather than from when the run began. Each cycle therefore drifts by the download and
        // posting time.
        scheduleNextNotification(); // Schedule the next notification
        return Result.success();
    }

    private void sendNotification() {
        // Must come before the intent is built, because this call chooses randomIndex. If the
        // download fails, bitmap is null and is passed on unchanged as the big picture and large
        // icon.
        Bitmap bitmap = getBitmapFromURL();
        Context context = getApplicationContext();
        // The system service is looked up on every run, so the worker keeps no notification state
        // of its own between runs.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Create notification channel for Android O and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an ID that already exists does not add a second channel.
            // Calling this on every run therefore keeps one channel, and the high importance set
            // here is the importance it is first created with.
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "Wallpaper Notifications",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // Create intent for the notification click
        Intent notificationIntent = new Intent(context, Wallpaper_ShareFavouriteMehndiActivity.class);
                // The preview screen reads the URL of the image shown in the notification from the
                // "shareArr" extra.
                notificationIntent.putExtra("shareArr", imageUrls[randomIndex]);
        // Request code 0 and the same target activity give every run the same PendingIntent
        // identity. FLAG_UPDATE_CURRENT replaces its "shareArr" extra with the newest URL.
        // FLAG_IMMUTABLE is needed because newer Android versions require either the mutable or
        // the immutable flag to be set.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Build the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle("Change Your Wallpaper")
                .setContentText("Tap to refresh your wallpaper!")
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .bigLargeIcon(bitmap))
                .setSmallIcon(R.mipmap.icon_puppy_round)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        // The fixed ID 1 makes each new post replace the previous notification instead of
        // stacking, so at most one reminder from this worker is visible at a time.
        notificationManager.notify(1, builder.build());
    }

    /**
     * Enqueues a new one-time request instead of a periodic one, so every link in the chain
     * depends on the previous run reaching this call.
     */
    private void scheduleNextNotification() {
        // Calculate the delay for the next notification (24 hours)
        long notificationInterval = 24; // 24 hours
        // An initial delay of 24 in hours equals 86,400,000 milliseconds. It is counted from the
        // moment of enqueueing.
        OneTimeWorkRequest notificationWork = new OneTimeWorkRequest.Builder(NotificationWorker.class)
                .setInitialDelay(notificationInterval, TimeUnit.HOURS)
                .build();
        // Plain enqueue with no unique name, so each completed run adds exactly one new pending
        // request.
        WorkManager.getInstance(getApplicationContext()).enqueue(notificationWork);
    }

    /**
     * Picks the image and downloads it in one step, returning null on any exception. It runs on
     * WorkManager's background thread, so the blocking network call does not touch the main
     * thread.
     */
    private Bitmap getBitmapFromURL() {
        // nextInt(length) returns 0 through length-1. For example, 0 selects the first entry,
        // image33.png, and length-1 selects the last, p54.png, so the index stays in bounds.
        randomIndex = new Random().nextInt(imageUrls.length);
        try {
            URL url = new URL(imageUrls[randomIndex]);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Input is already enabled by default on HttpURLConnection. This call only states that
            // the response body will be read.
            connection.setDoInput(true);
            connection.connect();
            // try-with-resources closes the stream before the finally block runs, so the
            // connection is disconnected only after its input is released.
            try (InputStream input = connection.getInputStream()) {
                // decodeStream returns null when the bytes are not a decodable image, so null can
                // reach the notification without an exception being thrown.
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // The stack trace only goes to the log. The caller learns of the failure solely
            // through the null return value.
            e.printStackTrace();
            return null;
        }
    }


}
