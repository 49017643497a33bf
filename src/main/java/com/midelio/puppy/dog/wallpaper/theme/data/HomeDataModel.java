/*
 * Holds one home list row as immutable values: a category title and five drawable resource ids,
 * set once in the constructor and read back only through getters. Because every field is final, an
 * instance can be shared across rebinds without copying. The a to e suffixes give a fixed order
 * for the five thumbnails.
 */
package com.midelio.puppy.dog.wallpaper.theme.data;

/**
 * One home row: a category title and the drawable ids of its five thumbnails.
 */
public class HomeDataModel {
    private final String title;
    private final int thumbnaila;
    private final int thumbnailb;
    private final int thumbnailc;
    private final int thumbnaild;
    private final int thumbnaile;

    public HomeDataModel(String title, int thumbnaila, int thumbnailb, int thumbnailc, int thumbnaild, int thumbnaile) {
        this.title = title;
        this.thumbnaila = thumbnaila;
        this.thumbnailb = thumbnailb;
        this.thumbnailc = thumbnailc;
        this.thumbnaild = thumbnaild;
        this.thumbnaile = thumbnaile;
    }

    public String getTitle() {
        return title;
    }

    public int getThumbnaila() {
        return thumbnaila;
    }

    public int getThumbnailb() {
        return thumbnailb;
    }

    public int getThumbnailc() {
        return thumbnailc;
    }

    public int getThumbnaild() {
        return thumbnaild;
    }

    public int getThumbnaile() {
        return thumbnaile;
    }
}
