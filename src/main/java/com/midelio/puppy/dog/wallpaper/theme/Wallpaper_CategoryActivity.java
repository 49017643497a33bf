/*
 * Shows a two-column staggered grid of wallpapers for one category, chosen by the
 * "MehndiDesignType" intent extra, with an adaptive banner ad and favourite toggling backed by
 * DatabaseHandler. onCreate reads the extra and the saved favourites, then builds one of eight
 * adapters and gives it the shared designClickListener, which adds or deletes a record and shows a
 * toast. onResume asks that same adapter to redraw, and the lifecycle methods pass pause, resume
 * and destroy on to the banner. On destroy, Glide's memory cache is cleared on the main thread and
 * its disk cache on a new background thread.
 */
package com.midelio.puppy.dog.wallpaper.theme;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.midelio.puppy.dog.wallpaper.theme.adapter.Wallpaper_ArmAdapter;
import com.midelio.puppy.dog.wallpaper.theme.adapter.Wallpaper_BackHandAdapter;
import com.midelio.puppy.dog.wallpaper.theme.adapter.Wallpaper_BridalAdapter;
import com.midelio.puppy.dog.wallpaper.theme.adapter.Wallpaper_FingerAdapter;
import com.midelio.puppy.dog.wallpaper.theme.adapter.Wallpaper_FootAdapter;
import com.midelio.puppy.dog.wallpaper.theme.adapter.Wallpaper_FrontHandAdapter;
import com.midelio.puppy.dog.wallpaper.theme.adapter.Wallpaper_Silly_Smiles;
import com.midelio.puppy.dog.wallpaper.theme.adapter.Wallpaper_TikkiAdapter;
import com.midelio.puppy.dog.wallpaper.theme.data.DatabaseHandler;
import com.midelio.puppy.dog.wallpaper.theme.listener.DesignClickListener;

import java.util.ArrayList;

public class Wallpaper_CategoryActivity extends AppCompatActivity {
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private FrameLayout adContainerView;
    private AdView adView;
    /**
     * Only the adapter that matches mehndiType is created and the other seven stay null, so any
     * use of these fields must go through the same type check.
     */
    Wallpaper_ArmAdapter armAdapter;
    Wallpaper_BackHandAdapter backHandAdapter;
    Wallpaper_BridalAdapter bridalAdapter;
    private DatabaseHandler db;
    Wallpaper_FingerAdapter fingerAdapter;
    Wallpaper_FootAdapter footAdapter;
    Wallpaper_FrontHandAdapter frontHandAdapter;
    /**
     * Category name from the launching intent. onCreate and onResume compare it case-insensitively
     * against the fixed category labels.
     */
    String mehndiType;
    Wallpaper_Silly_Smiles sillySmilesAdapter;
    Wallpaper_TikkiAdapter tikkiAdapter;
    /**
     * Guards loadBanner so that the global layout listener, which can fire many times, loads the
     * ad only on its first call.
     */
    private boolean initialLayoutComplete = false;
    /**
     * Shared by whichever adapter is built; the adapter reports the item string and whether that
     * item is now a favourite.
     */
    private final DesignClickListener designClickListener = new DesignClickListener() {
        @Override
        public void favouriteClick(String data, boolean added) {
            // The item goes into the favourites table when added is true and is removed otherwise.
            if (added) {
                Wallpaper_CategoryActivity.this.db.addRecord(data);
                Toast.makeText(Wallpaper_CategoryActivity.this, "Added in favourite list", Toast.LENGTH_SHORT).show();
                return;
            }
            Wallpaper_CategoryActivity.this.db.deleteRecord(data);
            Toast.makeText(Wallpaper_CategoryActivity.this, "Removed in favourite list", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.puppy_activity_category);
        // On API 30 and above, both system bars are shown, and swiped-in bars may hide again.
        // Older versions draw the layout edge to edge instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.show(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }
        // From API 29 the system stops forcing a contrast scrim behind the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getWindow().setNavigationBarContrastEnforced(false);
        }
        adsMobBannersAD();
        // The starting intent must carry this extra, because it is used with equalsIgnoreCase
        // without a null check.
        this.mehndiType = getIntent().getStringExtra("MehndiDesignType");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        TextView tvCategoryTitle = findViewById(R.id.tvCategoryTitle);
        this.db = new DatabaseHandler(this);
        // The favourites list is read once here and passed to the chosen adapter when it is built.
        ArrayList<String> records = this.db.getAllRecords();
        // A value that matches none of the seven labels below, for example "Cats", ends in the
        // last branch, which uses the foot adapter and the title "Cats".
        if (this.mehndiType.equalsIgnoreCase("Dogs")) {
            this.bridalAdapter = new Wallpaper_BridalAdapter(this, records, this.designClickListener);
            recyclerView.setAdapter(this.bridalAdapter);
            tvCategoryTitle.setText("Dogs");
        } else if (this.mehndiType.equalsIgnoreCase("Anime Girl")) {
            this.sillySmilesAdapter = new Wallpaper_Silly_Smiles(this, records, this.designClickListener);
            recyclerView.setAdapter(this.sillySmilesAdapter);
            tvCategoryTitle.setText("Anime Girl");
        } else if (this.mehndiType.equalsIgnoreCase("Pink Aesthetic")) {
            this.armAdapter = new Wallpaper_ArmAdapter(this, records, this.designClickListener);
            recyclerView.setAdapter(this.armAdapter);
            tvCategoryTitle.setText("Pink Aesthetic");
        } else if (this.mehndiType.equalsIgnoreCase("Mask")) {
            this.frontHandAdapter = new Wallpaper_FrontHandAdapter(this, records, this.designClickListener);
            recyclerView.setAdapter(this.frontHandAdapter);
            tvCategoryTitle.setText("Mask");
        } else if (this.mehndiType.equalsIgnoreCase("Anime")) {
            this.backHandAdapter = new Wallpaper_BackHandAdapter(this, records, this.designClickListener);
            recyclerView.setAdapter(this.backHandAdapter);
            tvCategoryTitle.setText("Anime");
        } else if (this.mehndiType.equalsIgnoreCase("Don't Touch My Phone")) {
            this.tikkiAdapter = new Wallpaper_TikkiAdapter(this, records, this.designClickListener);
            recyclerView.setAdapter(this.tikkiAdapter);
            tvCategoryTitle.setText("Don't Touch My Phone");
        } else if (this.mehndiType.equalsIgnoreCase("Heart")) {
            this.fingerAdapter = new Wallpaper_FingerAdapter(this, records, this.designClickListener);
            recyclerView.setAdapter(this.fingerAdapter);
            tvCategoryTitle.setText("Heart");
        } else {
            this.footAdapter = new Wallpaper_FootAdapter(this, records, this.designClickListener);
            recyclerView.setAdapter(this.footAdapter);
            tvCategoryTitle.setText("Cats");
        }
        // 2 spans, vertical.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        findViewById(R.id.btnCategoryMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Wallpaper_CategoryActivity.this.onBackClick(view);
            }
        });
        // The screen is built first either way; with no network, a dialog is shown over it.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            DialogUtils.showNoInternetDialog(this);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
        // This chain must test the same labels in the same order as onCreate. Only the adapter
        // built there is non-null, so a mismatch would call notifyDataSetChanged on null.
        if (this.mehndiType.equalsIgnoreCase("Dogs")) {
            this.bridalAdapter.notifyDataSetChanged();
            return;
        }
        if (this.mehndiType.equalsIgnoreCase("Anime Girl")) {
            this.sillySmilesAdapter.notifyDataSetChanged();
            return;
        }
        if (this.mehndiType.equalsIgnoreCase("Pink Aesthetic")) {
            this.armAdapter.notifyDataSetChanged();
            return;
        }
        if (this.mehndiType.equalsIgnoreCase("Mask")) {
            this.frontHandAdapter.notifyDataSetChanged();
            return;
        }
        if (this.mehndiType.equalsIgnoreCase("Anime")) {
            this.backHandAdapter.notifyDataSetChanged();
            return;
        }
        if (this.mehndiType.equalsIgnoreCase("Don't Touch My Phone")) {
            this.tikkiAdapter.notifyDataSetChanged();
            return;
        }
        if (this.mehndiType.equalsIgnoreCase("Heart")) {
            this.fingerAdapter.notifyDataSetChanged();
            return;
        }
        this.footAdapter.notifyDataSetChanged();
    }

    /**
     * Adds an empty AdView to the container right away. Its unit and size are set later in
     * loadBanner, because the adaptive size needs the container's measured width.
     */
    private void adsMobBannersAD() {
        this.adContainerView = findViewById(R.id.ad_view_container);
        this.adView = new AdView(this);
        this.adContainerView.addView(this.adView);
        // Load the banner only once, after the container has been laid out and has a width
        this.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!Wallpaper_CategoryActivity.this.initialLayoutComplete) {
                    Wallpaper_CategoryActivity.this.initialLayoutComplete = true;
                    Wallpaper_CategoryActivity.this.loadBanner();
                }
            }
        });
    }

    /**
     * The ad unit and size must be set before loadAd. This runs from the first layout pass, so
     * getAdSize sees a measured container.
     */
    private void loadBanner() {
        this.adView.setAdUnitId(AD_UNIT_ID);
        AdSize adSize = getAdSize();
        this.adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);
    }

    /**
     * Turns the ad width from pixels into dp for an anchored adaptive banner. The container's own
     * width comes first; if it is still 0, the window bounds are used on API 30 and above,
     * otherwise the display width. For example, 1080 px at density 2.75 gives 392.7, which the
     * cast truncates to 392 dp.
     */
    private AdSize getAdSize() {
        WindowMetrics windowMetrics = null;
        Rect bounds = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = getWindowManager().getCurrentWindowMetrics();
        }
        // windowMetrics is non-null only under this same version check, so both checks must stay
        // identical.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = windowMetrics.getBounds();
        }
        float widthPixels = this.adContainerView.getWidth();
        if (widthPixels == 0.0f) {
            widthPixels = bounds != null ? bounds.width() : getResources().getDisplayMetrics().widthPixels;
        }
        int adWidth = (int) (widthPixels / getResources().getDisplayMetrics().density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause, the reverse of onResume, which resumes it
        // after super.onResume.
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.adView != null) {
            this.adView.destroy();
        }
        try {
            // Any exception from the Glide memory clear or from starting the thread is logged and
            // not rethrown.
            Glide.get(this).clearMemory();
            // Disk cache must be cleared off the main thread
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    Wallpaper_CategoryActivity.this.clearGlideDiskCache();
                }
            }).start();
        } catch (Exception e) {
            Log.e("GlideCache", "Error clearing Glide cache", e);
        }
    }

    /**
     * Called only from the background thread started in onDestroy.
     */
    private void clearGlideDiskCache() {
        Glide.get(this).clearDiskCache();
    }
}
