package com.ellalio.roofcalcfree2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ellalio.roofcalcfree2.adMob.AdMobHelper;
import com.ellalio.roofcalcfree2.billing.BannerAdManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * An example of full-screen. In this example, you can go full-screen, hide the system UI,
 * and then show the system UI again.
 *
 */
public class ProfSheetDetailActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds between UI animation steps.
     */
    private static final int UI_ANIMATION_DELAY = 300;
    /**
     * All delayed UI steps are posted on this handler so that a pending one can be cancelled.
     */
    private final Handler handler = new Handler();
    private View fullscreenView;
    /**
     * Hides the status and navigation bars. IMMERSIVE_STICKY lets a swipe show them briefly
     * without leaving this state. hideSystemUi posts it after UI_ANIMATION_DELAY.
     */
    private final Runnable hideSystemUiRunnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            // Delayed removal of status and navigation bar
            fullscreenView.setSystemUiVisibility(
                  View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    };
    /**
     * Shows the action bar. showSystemUi posts it after UI_ANIMATION_DELAY.
     */
    private final Runnable showActionBarRunnable = new Runnable() {
        @Override
        public void run() {
            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
        }
    };
    private final Runnable hideUiRunnable = new Runnable() {
        @Override
        public void run() {
            hideSystemUi();
        }
    };
    private boolean isUiVisible;
    TextView widthView, lengthView, countView;
    String width, length, count;
    AdView adView;

    /**
     * Offline and not purchased, the screen closes. Purchased users, or a reported connection,
     * leave it open.
     */
    private void checkAdConsent() {
        AdMobHelper adMobHelper = new AdMobHelper();
        if (adMobHelper.isConnected(this)) {
            // Подключение к интернет есть

            if (SettingsActivity.isAdsDisabled()) return;
        } else {
            if (SettingsActivity.isAdsDisabled()) return;
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // задать цвета градиента
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
              new int[]{Color.parseColor("#D3BDBD"), Color.parseColor("#7d5656")});
        // тип градиента
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        actionBar.setBackgroundDrawable(gd);

        setContentView(R.layout.activity_prof_sheet_detail);

        countView = (TextView) findViewById(R.id.numbRoofView);
        lengthView = (TextView) findViewById(R.id.lenghProfSheetView);
        widthView = (TextView) findViewById(R.id.widthProfSheetView);

        // Идентификационный номер AdMob
        MobileAds.initialize(this, getResources().getString(R.string.id_Adb_App));
        // Вставка рекламы
        adView = (AdView) findViewById(R.id.adView);
        new BannerAdManager(this, null, adView);
        checkAdConsent();

        // This is only a starting value; the call posted from onPostCreate sets it to false about
        // 100 ms later.
        isUiVisible = true;

        // Set up the user interaction to manually show or hide the system UI.
        fullscreenView = findViewById(R.id.fullscreen_content);
        fullscreenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSystemUi();
            }
        });

        // Only the width extra is tested. When it is present, missing length or count extras are
        // not checked.
        if (getIntent().getStringExtra("widthProfSheet") != null) {
            // прием данных из предыдущей активности
            width = getIntent().getStringExtra("widthProfSheet");
            length = getIntent().getStringExtra("lenghProfSheet");
            count = getIntent().getStringExtra("countProfSheet");
            // показ принятых данных
            widthView.setText(width);
            lengthView.setText(length);
            countView.setText(count);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // After 100 ms hideSystemUi runs: the action bar hides at once and the system bars 300 ms
        // later, about 400 ms after creation.
        super.onPostCreate(savedInstanceState);
        // Hide the system UI shortly after the activity has been created.
        postHideUi(100);
    }

    private void postHideUi(int delayMillis) {
        // A pending call is cancelled first, so at most one is queued.
        handler.removeCallbacks(hideUiRunnable);
        handler.postDelayed(hideUiRunnable, delayMillis);
    }

    /**
     * Hides the action bar now and the system bars after the delay, then marks the UI as not
     * visible so the next tap calls showSystemUi. Cancelling showActionBarRunnable stops a
     * pending action-bar show from an earlier quick tap.
     */
    private void hideSystemUi() {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        isUiVisible = false;
        handler.removeCallbacks(showActionBarRunnable);
        handler.postDelayed(hideSystemUiRunnable, UI_ANIMATION_DELAY);
    }

    /**
     * Keeps only the layout flags, so the system bars come back, and the action bar follows after
     * the delay. Cancelling hideSystemUiRunnable stops a pending hide from overriding this.
     */
    @SuppressLint("InlinedApi")
    private void showSystemUi() {
        fullscreenView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        isUiVisible = true;

        handler.removeCallbacks(hideSystemUiRunnable);
        handler.postDelayed(showActionBarRunnable, UI_ANIMATION_DELAY);
    }

    /**
     * The flag selects the opposite of the last step taken.
     */
    private void toggleSystemUi() {
        if (isUiVisible) {
            hideSystemUi();
        } else {
            showSystemUi();
        }
    }
}
