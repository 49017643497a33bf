/*
 * Builds and immediately shows an alert saying there is no internet connection; its single OK
 * button only dismisses the dialog, and nothing else runs.
 */
package com.midelio.puppy.dog.wallpaper.theme;

import android.app.AlertDialog;
import android.content.Context;

public class DialogUtils {

    public static void showNoInternetDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("No Internet")
                .setMessage("There is no internet connection.")
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
