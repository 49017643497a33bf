/*
 * Shows the menu screen and routes its two buttons to the home and favourites screens, each
 * started on top of the menu. On every creation it also calls startDailyNotification, which a
 * SharedPreferences flag keeps from enqueuing more than one first NotificationWorker run. From
 * Android 13 the same first pass asks for the notification permission if it is missing.
 */
package com.midelio.puppy.dog.wallpaper.theme;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

/**
 * Opened by the intro's start button. It leads to Home and to Favourites, whose back buttons
 * return here.
 */
public class Wallpaper_MenuActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.puppy_activity_menu);
        findViewById(R.id.startBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                startActivity(new Intent(Wallpaper_MenuActivity.this, Wallpaper_HomeActivity.class));
            }
        });
        findViewById(R.id.favouriteBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                startActivity(new Intent(Wallpaper_MenuActivity.this, Wallpaper_FavouriteActivity.class));
            }
        });
        // Runs on each onCreate, including recreation after rotation; the stored flag inside is
        // what stops repeat calls from enqueuing more work.
        startDailyNotification();
    }

    /**
     * Enqueues the first NotificationWorker run once per install. Each run enqueues the next one,
     * so a single daily chain exists.
     */
    private void startDailyNotification() {
        SharedPreferences preferences = getSharedPreferences("notification", MODE_PRIVATE);
        // A set flag returns before both the enqueue and the permission request, so the permission
        // is asked for only on the first menu launch (NotificationTest checks that a second menu
        // requests nothing).
        if (preferences.getBoolean("firstRunEnqueued", false)) {
            return;
        }
        // The 24-hour initial delay means the first reminder comes a day after the first menu
        // visit, not at once.
        OneTimeWorkRequest notificationWork = new OneTimeWorkRequest.Builder(NotificationWorker.class)
                .setInitialDelay(24, TimeUnit.HOURS)
                .build();
        WorkManager.getInstance(getApplicationContext()).enqueue(notificationWork);
        // Written only after enqueue, so a set flag means the first run has already been handed to
        // WorkManager.
        preferences.edit().putBoolean("firstRunEnqueued", true).apply();
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions skip the request; 8 is the request code passed back with the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 8);
        }
    }
}
