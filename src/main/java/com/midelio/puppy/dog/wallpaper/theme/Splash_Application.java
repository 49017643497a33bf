/*
 * Shows a three-page image pager sized to half the screen, with a row of dot indicators and a
 * Next/Start button pair, and opens Wallpaper_MenuActivity when Start is tapped. onCreate builds
 * the pager, then the buttons and indicator row, then the listeners. setupIndicators must fill
 * indicatorLayout before any page change reaches updateIndicators. Each page selection calls both
 * updateButtonVisibility and updateIndicators, so the dots and buttons follow the pager's current
 * position.
 */
package com.midelio.puppy.dog.wallpaper.theme;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.midelio.puppy.dog.wallpaper.theme.adapter.Wallpaper_ShareMehndiAdapter;

public class Splash_Application extends AppCompatActivity {
    private Wallpaper_ShareMehndiAdapter adapter;
    private LinearLayout indicatorLayout;
    private Button nextButton;
    private Button startButton;
    private ViewPager2 viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The number of images here must stay equal to the last index checked in
        // updateButtonVisibility plus one (3 pages, last index 2).
        final int[] imageResources = {R.drawable.brid_1, R.drawable.feet_8, R.drawable.brid_7};
        this.viewPager = findViewById(R.id.viewPager);
        this.adapter = new Wallpaper_ShareMehndiAdapter(this, imageResources);
        this.viewPager.setAdapter(this.adapter);
        // The pager height becomes half the system display height in pixels, for example 1200 px
        // on a 2400 px tall screen. The pager's existing layout params are reused, so only their
        // height changes.
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        int desiredHeight = screenHeight / 2;
        ViewGroup.LayoutParams layoutParams = this.viewPager.getLayoutParams();
        layoutParams.height = desiredHeight;
        this.viewPager.setLayoutParams(layoutParams);
        this.nextButton = findViewById(R.id.nextButton);
        this.startButton = findViewById(R.id.startButton);
        this.indicatorLayout = findViewById(R.id.indicatorLayout);
        setupIndicators(imageResources.length);
        // Runs on each selected page and keeps the visible button and the filled dot in step with
        // the pager.
        this.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Splash_Application.this.updateButtonVisibility(position);
                Splash_Application.this.updateIndicators(position);
            }
        });
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Splash_Application.this.onNextClick(imageResources, view);
            }
        });
        this.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Splash_Application.this.onStartClick(view);
            }
        });
    }

    /**
     * Moves forward one page only while a next page exists. From index 1 the target 2 is below the
     * length 3, so it moves. From index 2 the target 3 is not below 3, so nothing happens.
     */
    private void onNextClick(int[] imageResources, View v) {
        int currentItem = this.viewPager.getCurrentItem() + 1;
        if (currentItem < imageResources.length) {
            this.viewPager.setCurrentItem(currentItem);
        }
    }

    private void onStartClick(View v) {
        // Finishing the splash removes it from the back stack, so Back from the menu does not
        // return here.
        startActivity(new Intent(this, Wallpaper_MenuActivity.class));
        finish();
    }

    /**
     * Clears old dots first so repeated calls don't stack them, then adds one unfilled dot per
     * page with 8 px of padding on each side.
     */
    private void setupIndicators(int itemCount) {
        indicatorLayout.removeAllViews();
        for (int i = 0; i < itemCount; i++) {
            ImageView dot = new ImageView(this);
            dot.setImageResource(R.drawable.fill_not);
            dot.setPadding(8, 0, 8, 0);
            indicatorLayout.addView(dot);
        }
    }

    /**
     * Walks every dot and fills only the one whose index equals position. All the others are reset
     * to unfilled, which clears the previous selection.
     */
    private void updateIndicators(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ImageView dot = (ImageView) indicatorLayout.getChildAt(i);
            if (i == position) {
                dot.setImageResource(R.drawable.fill);
            } else {
                dot.setImageResource(R.drawable.fill_not);
            }
        }
    }

    private void updateButtonVisibility(int position) {
        // Index 2 is the last of the three pages. Only one of the two buttons shows at a time.
        if (position == 2) {
            this.nextButton.setVisibility(View.GONE);
            this.startButton.setVisibility(View.VISIBLE);
        } else {
            this.nextButton.setVisibility(View.VISIBLE);
            this.startButton.setVisibility(View.GONE);
        }
    }
}
