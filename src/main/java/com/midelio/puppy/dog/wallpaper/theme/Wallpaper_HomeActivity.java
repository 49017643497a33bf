/*
 * Builds the home screen: it sets how the system bars behave by Android version, starts an in-app
 * review request, and builds a list of four categories, each a title with five drawable ids. The
 * list goes to Wallpaper_HomeAdapter inside a vertical RecyclerView. The menu button closes the
 * screen, and a no-internet dialog is shown when NetworkUtils reports no network.
 */
package com.midelio.puppy.dog.wallpaper.theme;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.midelio.puppy.dog.wallpaper.theme.adapter.Wallpaper_HomeAdapter;
import com.midelio.puppy.dog.wallpaper.theme.data.HomeDataModel;

import java.util.ArrayList;
import java.util.List;

public class Wallpaper_HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.puppy_activity_home);

        // On Android 11 and later both bars stay visible and, if hidden, come back briefly on a
        // swipe; older versions instead let the content draw behind the bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.show(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getWindow().setNavigationBarContrastEnforced(false); // Disable automatic contrast enforcement
        }

        // reviewBox only starts an asynchronous request, so building the list below is not held up
        // waiting for it.
        reviewBox();

        // Each entry is a title followed by five drawable ids, and the adapter receives them in
        // the order they are added.
        List<HomeDataModel> categoryList = new ArrayList<>();

        categoryList.add(new HomeDataModel("Dogs",R.drawable.brid_1, R.drawable.brid_26, R.drawable.brid_6, R.drawable.brid_15, R.drawable.brid_7));
        categoryList.add(new HomeDataModel("Cats",R.drawable.feet_30, R.drawable.feet_28, R.drawable.feet_8, R.drawable.feet_9, R.drawable.feet_16));
        categoryList.add(new HomeDataModel("Anime Girl",R.drawable.a1, R.drawable.a2, R.drawable.a3, R.drawable.a4, R.drawable.a5));
        categoryList.add(new HomeDataModel("Pink Aesthetic",R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        Wallpaper_HomeAdapter adapter = new Wallpaper_HomeAdapter(this, categoryList);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.btnHomeMenu).setOnClickListener(v -> {
            finish();
        });

        // The check runs after the list and button are set up, so the dialog opens over a screen
        // that is already filled.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            DialogUtils.showNoInternetDialog(this);
        }

    }
    /**
     * Asks Play for a ReviewInfo asynchronously and launches the review flow over this activity
     * only when that request succeeds. A failed request or flow is absorbed by empty listeners.
     * The catch only logs exceptions thrown while the manager or the request is being created.
     */
    private void reviewBox(){
        try {
            ReviewManager manager = ReviewManagerFactory.create(this);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();
                    Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
                    flow.addOnFailureListener(task1 -> {
                        // Review flow failures are ignored.
                    }).addOnCompleteListener(task12 -> {
                        // The flow has finished. The API does not indicate whether the user
                        // reviewed or not, or even whether the review dialog was shown. Thus, no
                        // matter the result, we continue our app flow.
                    });
                }
            }).addOnFailureListener(task -> {});
        } catch (Exception e) {
            Log.d("TAG",e.toString());
        }
    }
}
