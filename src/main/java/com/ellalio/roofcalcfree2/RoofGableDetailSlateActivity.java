/*
 * Shows the slate-roof gable detail layout locked to portrait, with the shared gradient action
 * bar, an AdMob banner and a roof-number row filled from the "numbRoofView" intent extra. onCreate
 * runs in the same order as the other gable detail screens: layout, bar, roof number, banner, then
 * the ad gate. The gate loads an ad, or closes the screen when the connection check fails, or does
 * nothing when ads are disabled.
 */
package com.ellalio.roofcalcfree2;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellalio.roofcalcfree2.adMob.Advertising;
import com.ellalio.roofcalcfree2.adMob.AdMobHelper;
import com.ellalio.roofcalcfree2.billing.BannerAdManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class RoofGableDetailSlateActivity extends MyMenu {

    AdMobHelper adChecker = new AdMobHelper();
    AdView adView;
    LinearLayout roofNumberLayout;
    TextView roofNumberView;

    private void showAd() {
        Advertising advertising = new Advertising();
        advertising.loadAd(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roof_gable_detail_slate);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Throws if the theme has no action bar, since nothing checks for null.
        androidx.appcompat.app.ActionBar bar = getSupportActionBar();
        bar.setDisplayHomeAsUpEnabled(true);

        int colors [] = { Color.parseColor("#D3BDBD"), Color.parseColor("#7d5656") };
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        bar.setBackgroundDrawable(gradientDrawable);

        roofNumberView = findViewById(R.id.numbRoofView);
        roofNumberLayout = findViewById(R.id.numbRoofLay);

        // A missing extra makes getStringExtra return null and equals throw, so callers must
        // always pass it. An empty string hides the row instead of showing a blank number.
        if (getIntent().getStringExtra("numbRoofView").equals("")) roofNumberLayout.setVisibility(View.GONE);
        else {
            String roofNumbRec = getIntent().getStringExtra("numbRoofView");
            roofNumberView.setText(roofNumbRec);
        }

        // AdMob - запуск рекламы
        MobileAds.initialize(this, getResources().getString((R.string.id_Adb_App)));
        // AdMob - загрузка баннера
        adView = findViewById(R.id.adView);
        // Created before the gate, so the banner is set up even when the screen then closes.
        new BannerAdManager(this, null, adView);

        // AdMob - показ рекламы, либо закрытие окна, если реклама не отключена
        if (adChecker.isConnected(this)) {
            // Disabled ads skip both showAd and finish(), so the isConnected check has no effect
            // then.
            if (SettingsActivity.isAdsDisabled()) {
                return;
            }
            // Reached only with a passing check and ads enabled.
            showAd();
        } else {
            if (SettingsActivity.isAdsDisabled()) {
                return;
            }
            // Reached only when isConnected fails and ads are still enabled; the activity closes
            // after its layout was set.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
        Runtime.getRuntime().gc();
    }

    // добавлено действие по кнопке назад - возврат на предыдущее окно
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow maps to back navigation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else return super.onOptionsItemSelected(item);
    }

}
