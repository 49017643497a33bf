package com.midelio.puppy.dog.wallpaper.theme;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

/**
 * Lets WorkManager initialize on demand from the app itself, with its default configuration.
 */
public class Wallpaper_Application extends Application implements Configuration.Provider {
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
