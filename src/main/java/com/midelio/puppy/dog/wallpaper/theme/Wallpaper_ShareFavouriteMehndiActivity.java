/*
 * Shows one image named by the "shareArr" extra and lets the user set it as wallpaper or share it.
 * Glide loads it into loadedBitmap, and both buttons refuse to act until that field is set.
 * Set-wallpaper opens a three-choice dialog whose index goes to setWallpaperAsync, which scales
 * the bitmap on a worker thread and hands it to WallpaperManager while back presses are ignored.
 * Share runs ShareAsy, after a write-permission check below Android 13, to save a JPEG and open a
 * chooser.
 */
package com.midelio.puppy.dog.wallpaper.theme;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

/**
 * Shows one image from the "shareArr" extra. From here it can be set as wallpaper or saved to
 * shared storage and shared.
 */
public class Wallpaper_ShareFavouriteMehndiActivity extends AppCompatActivity {

    String imageUrl;
    ImageView imageView;
    private Bitmap mehndiBitmap;
    /**
     * True from the start of setWallpaperAsync until its result is posted back to the UI thread;
     * onBackPressed ignores back while it is set.
     */
    private boolean isSettingWallpaper = false;
    private ImageView loadingGif;

    /**
     * Null until Glide delivers the image. The click handlers check it on the UI thread, and
     * ShareAsy reads it from its background thread.
     */
    private Bitmap loadedBitmap;

    /**
     * Subfolder name used under Pictures on Android 10 and later, and under DCIM on older
     * versions.
     */
    private final String FOLDER_NAME = "Puppy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.puppy_activity_share_mehndi);

        // Both bars are hidden on Android 11 and later and come back only briefly after a swipe.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }

        LinearLayout bottomView = findViewById(R.id.bottomView);
        // Gives the bottom buttons a bottom margin equal to the system-bar inset, so they clear
        // the navigation bar; an inset of 48 px gives a 48 px margin. A zero inset leaves the
        // layout's own margin untouched. Returning CONSUMED keeps the insets from reaching
        // bottomView's children.
        ViewCompat.setOnApplyWindowInsetsListener(bottomView, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            int bottomInset = systemBars.bottom;
            if (bottomInset > 0) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                params.bottomMargin = bottomInset;
                v.setLayoutParams(params);
            }
            return WindowInsetsCompat.CONSUMED;
        });

        // The extra is passed to Glide unchanged as the load source.
        imageUrl = getIntent().getStringExtra("shareArr");

        imageView = findViewById(R.id.viewpager2);

        loadBitmapFromUrl(imageUrl);

        loadingGif = findViewById(R.id.loadingGif);

        // The spinner is shown and hidden only by setWallpaperAsync.
        Glide.with(this)
                .asGif()
                .load(R.drawable.loading_circle)
                .into(loadingGif);

        ImageView setWallpaperImg = findViewById(R.id.setWallpaper);
        setWallpaperImg.setOnClickListener(view -> {

            if (loadedBitmap == null) {
                Toast.makeText(Wallpaper_ShareFavouriteMehndiActivity.this, "Image not loaded yet", Toast.LENGTH_SHORT).show();
                return;
            }

            showWallpaperOptionsDialog();
        });


        ImageView shareBtn = findViewById(R.id.shareBtn);
        shareBtn.setOnClickListener(view -> {
            if (loadedBitmap == null) {
                Toast.makeText(Wallpaper_ShareFavouriteMehndiActivity.this, "Image not loaded yet", Toast.LENGTH_SHORT).show();
                return;
            }

            // From Android 13 no storage permission is requested; below it WRITE_EXTERNAL_STORAGE
            // must be held before the share task runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                shareImage();  // If Android 13+, directly share
            } else {
                askForPermissions(new String[]{
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                });
            }
        });

        ImageView backMenu = findViewById(R.id.btnMenu);
        backMenu.setOnClickListener(view -> {
            finish();
        });

        if (!NetworkUtils.isNetworkAvailable(this)) {
            DialogUtils.showNoInternetDialog(this);
        }

    }

    /**
     * Adds up the checkSelfPermission results. PERMISSION_GRANTED is 0 and PERMISSION_DENIED is
     * -1, so one missing permission gives a sum of -1, and then all are requested with code 7. A
     * sum of 0 goes straight to onPermissionGranted(7).
     */
    private void askForPermissions(String[] permissions) {
        int permissionsCount = 0;
        for (String permission : permissions) {
            permissionsCount += ContextCompat.checkSelfPermission(getApplicationContext(), permission);
        }
        if (permissionsCount != 0)
            ActivityCompat.requestPermissions(this, permissions, 7);
        else onPermissionGranted(7);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The result is summed the same way; an empty grantResults, as after a cancelled request,
        // also sums to 0 but is treated as denied by the length check.
        int permissionsCount = 0;
        for (int result : grantResults) permissionsCount += result;
        if ((permissionsCount == 0) && (grantResults.length > 0)) onPermissionGranted(requestCode);
        else Toast.makeText(this, "Permission Denied.", Toast.LENGTH_LONG).show();
    }

    /**
     * Only request code 7 leads to sharing; any other code is ignored.
     */
    private void onPermissionGranted(int requestCode) {
        if (requestCode == 7) {
            shareImage();
        }
    }

    private void shareImage() {
        try {
            // An empty VmPolicy turns on no VM checks, so file Uri use later in this process is
            // not flagged.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        new ShareAsy(this).execute();
    }

    /**
     * Runs the save on a background thread between a progress dialog and the share chooser.
     * onPreExecute shows the dialog, doInBackground writes loadedBitmap with the writer that fits
     * the Android version, and onPostExecute dismisses the dialog and sends the result.
     */
    static class ShareAsy extends AsyncTask<Void, Void, Uri> {

        /**
         * Holding the activity weakly keeps this task from keeping a closed screen alive, so each
         * step fetches it again and stops if it is gone or finishing.
         */
        private final WeakReference<Wallpaper_ShareFavouriteMehndiActivity> weakReference;
        private ProgressDialog dialog;

        ShareAsy(Wallpaper_ShareFavouriteMehndiActivity context) {
            super();
            weakReference = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            Wallpaper_ShareFavouriteMehndiActivity activity = weakReference.get();
            if (activity == null || activity.isFinishing()) return;
            dialog = ProgressDialog.show(activity, "", "In Progress ...", true);
            dialog.show();
        }

        @Override
        protected Uri doInBackground(Void... voids) {
            Wallpaper_ShareFavouriteMehndiActivity activity = weakReference.get();
            if (activity == null) return null;
            if (activity.isFinishing()) return null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return activity.getUriFromAndroidQ(activity.loadedBitmap);
            } else {
                return activity.getUriFromAndroidQBelow(activity.loadedBitmap);
            }
        }

        @Override
        protected void onPostExecute(Uri uri) {
            Wallpaper_ShareFavouriteMehndiActivity activity = weakReference.get();
            // No dialog was shown if the screen was already finishing, and a destroyed screen has
            // already taken its dialog off the window.
            if (dialog != null && activity != null && !activity.isDestroyed()) dialog.dismiss();
            if (activity == null || activity.isFinishing()) return;
            // Asks the media scanner to index the saved image so it shows up in galleries.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            if (uri != null) {
                // The saved Uri is turned back into a file path and wrapped in a FileProvider Uri;
                // getUriForFile throws IllegalArgumentException if that path is outside the
                // provider's configured roots.
                Uri contentUri = FileProvider.getUriForFile(activity, "com.midelio.puppy.dog.wallpaper.theme.provider", new File(activity.getRealPathFromURI(uri)));

                Intent share = new Intent(Intent.ACTION_SEND);
                // The read-grant flag lets the app the user picks open the attached stream.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM, contentUri);
                // Below Android 10 uri is a file Uri that receivers may not read, so the FileProvider one stays.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) share.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(Intent.createChooser(share, "via"));
            } else {
                Toast.makeText(activity, "Error...", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Inserts a MediaStore row first and then streams the JPEG into it. The returned content Uri
     * is the inserted row, or null if writing fails.
     */
    private Uri getUriFromAndroidQ(Bitmap bitmap) {
        ContentResolver contentResolver = this.getContentResolver();
        ContentValues contentValues = new ContentValues();
        // RELATIVE_PATH puts the file in Pictures/Puppy, and the file name is the current time in
        // milliseconds.
        String myFolderName = Environment.DIRECTORY_PICTURES + File.separator + FOLDER_NAME;
        String myFileName = (System.currentTimeMillis() + ".jpeg");

        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, myFileName);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, myFolderName);
        Uri uriTarget = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        Log.e("file_uri", uriTarget.toString());

        try (OutputStream imageFileOS = contentResolver.openOutputStream(uriTarget)) {
            // Quality 100 is the highest JPEG setting. compress returns false when writing fails.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageFileOS)) return null;
            if (imageFileOS != null) {
                imageFileOS.flush();
            }
        } catch (FileNotFoundException e) {
            Log.e("ERROR: ", " FIle Not Found");
            return null;
        } catch (IOException e) {
            Log.e("ERROR: ", "Unknown ERRROR :(");
            e.printStackTrace();
            return null;
        }
        return uriTarget;
    }

    /**
     * Writes the JPEG straight to DCIM/Puppy in public external storage and returns a file Uri. If
     * creating the folder fails, that result is only logged, and the write then fails with
     * FileNotFoundException, which returns null.
     */
    private Uri getUriFromAndroidQBelow(Bitmap bitmap) {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + FOLDER_NAME;
        File myDir = new File(path);

        if (!myDir.exists()) {
            boolean isDCIMCreated = myDir.mkdirs();
            Log.d("isCreated", "" + isDCIMCreated);
        }
        File file = new File(myDir, (System.currentTimeMillis() + ".jpeg"));

        try (FileOutputStream outPutStream = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outPutStream)) return null;
            outPutStream.flush();
        } catch (FileNotFoundException e) {
            Log.e("ERROR: ", " FIle Not Found");
            return null;
        } catch (IOException e) {
            Log.e("ERROR: ", "Unknown ERRROR :(");
            e.printStackTrace();
            return null;
        }
        return Uri.fromFile(file);
    }

    /**
     * For a content Uri it reads the DATA column of the first row. When the query yields no
     * cursor, it falls back to the Uri's own path, which for a file Uri is the file's path.
     */
    private String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) return uri.getPath();
        else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String path = cursor.getString(idx);
            cursor.close();
            return path;
        }
    }

    /**
     * Scales by the larger ratio so both sides cover the target, then cuts out the middle. A
     * 1000x2000 source into 1080x1920 gives scale max(1.08, 0.96) = 1.08, so it is scaled to
     * 1080x2160 and cropped with xOffset 0 and yOffset (2160 - 1920) / 2 = 120.
     */
    private Bitmap centerCrop(Bitmap source, int targetWidth, int targetHeight) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        float scale = Math.max(
                targetWidth / (float) sourceWidth,
                targetHeight / (float) sourceHeight
        );

        int scaledWidth = Math.round(sourceWidth * scale);
        int scaledHeight = Math.round(sourceHeight * scale);

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, true);

        int xOffset = (scaledWidth - targetWidth) / 2;
        int yOffset = (scaledHeight - targetHeight) / 2;

        return Bitmap.createBitmap(scaledBitmap, xOffset, yOffset, targetWidth, targetHeight);
    }

    /**
     * Shows the spinner and sets the flag on the UI thread, runs setmyWallpaper on a new thread,
     * then posts the result back to the UI thread. The screen closes only on success.
     */
    private void setWallpaperAsync(Bitmap bitmap, int target) {
        loadingGif.setVisibility(View.VISIBLE);
        isSettingWallpaper = true;
        new Thread(() -> {
            boolean success = setmyWallpaper(bitmap, target);
            runOnUiThread(() -> {
                loadingGif.setVisibility(View.GONE);
                isSettingWallpaper = false;
                if (!success) {
                    // This already runs on the UI thread, so the nested runOnUiThread runs the
                    // toast at once, before finish is called.
                    runOnUiThread(() -> Toast.makeText(Wallpaper_ShareFavouriteMehndiActivity.this, "Failed to set wallpaper!", Toast.LENGTH_SHORT).show());
                } else {
                    runOnUiThread(() -> Toast.makeText(Wallpaper_ShareFavouriteMehndiActivity.this, "Wallpaper Applied", Toast.LENGTH_SHORT).show());
                    finish();
                }
            });
        }).start();
    }

    /**
     * target follows the dialog order: 0 home, 1 lock, 2 both. Returns false
     * only on an IOException.
     */
    private boolean setmyWallpaper(Bitmap bitmap, int target) {
        WallpaperManager myWallpaperManager = WallpaperManager.getInstance(this);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        // Fits the image inside the screen and keeps its aspect ratio. On a 1080x2400 screen
        // (ratio 0.45), a 1000x1000 image (ratio 1.0) takes the else branch and becomes 1080x1080.
        // A 500x2000 image (ratio 0.25) takes the first branch and becomes 600x2400.
        float imageRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        float screenRatio = (float) screenWidth / screenHeight;

        int scaledWidth = screenWidth;
        int scaledHeight = screenHeight;

        if (screenRatio > imageRatio) {
            scaledWidth = (int) (screenHeight * imageRatio);
        } else {
            scaledHeight = (int) (screenWidth / imageRatio);
        }

        bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);

        try {
            // From Android 8 the dialog choice picks the wallpaper flags, and a target outside 0
            // to 2 matches no case yet still returns true. Below Android 8 the target is ignored
            // and the one-argument setBitmap is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                switch (target) {
                    case 0:
                        myWallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                        break;
                    case 1:
                        myWallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                        break;
                    case 2:
                        myWallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                        myWallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                        break;
                }
            } else {
                myWallpaperManager.setBitmap(bitmap);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!isSettingWallpaper) {
            super.onBackPressed();
        }
    }
    /**
     * Glide decodes the image at its original size, since SimpleTarget's default constructor asks
     * for no resizing. The callbacks run on the main thread, so loadedBitmap is set before either
     * button can use it.
     */
    private void loadBitmapFromUrl(String imageUrl) {
        // Load original Bitmap from the URL
        Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                        loadedBitmap = bitmap; // Set the loaded bitmap
                        imageView.setImageBitmap(loadedBitmap); // Display in ImageView
                    }
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // Handle the failure to load the image
                        Toast.makeText(Wallpaper_ShareFavouriteMehndiActivity.this, "Failed to load image", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showWallpaperOptionsDialog() {
        String[] options = {"Home Screen Only", "Lock Screen Only", "Both Home and Lock Screen"};
        // A one-element array lets the anonymous listener change the choice. It starts at -1 so no
        // item is preselected.
        int[] selectedOption = {-1}; // To store the selected option

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Set Wallpaper");
        builder.setSingleChoiceItems(options, selectedOption[0], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedOption[0] = which;
            }
        });

        builder.setPositiveButton("Apply", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The index follows the order of the options array and matches setmyWallpaper's
                // targets; pressing Apply with nothing selected matches no branch and just closes
                // the dialog.
                if (selectedOption[0] == 0) {
                    // Set wallpaper to Home Screen Only
                    setWallpaperAsync(loadedBitmap, 0);
                } else if (selectedOption[0] == 1) {
                    // Set wallpaper to Lock Screen Only
                    setWallpaperAsync(loadedBitmap, 1);
                } else if (selectedOption[0] == 2) {
                    // Set wallpaper to Both Home and Lock Screen
                    setWallpaperAsync(loadedBitmap, 2);
                }
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
