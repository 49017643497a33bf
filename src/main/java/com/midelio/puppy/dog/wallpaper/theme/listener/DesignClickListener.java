package com.midelio.puppy.dog.wallpaper.theme.listener;

/**
 * Told of each heart tap in a category grid: added is true when data was added to the favourites
 * and false when it was removed.
 */
public interface DesignClickListener {
    void favouriteClick(String data, boolean added);
}
