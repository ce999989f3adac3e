/*
 * Shows the metal-roof gable detail layout locked to portrait, under the same gradient action bar
 * and AdMob banner as the other detail screens, but with no roof-number row. The ad gate at the
 * end loads an ad when the connection check passes and closes the screen when it fails; when ads
 * are disabled it does neither.
 */
package com.ellalio.roofcalcfree2;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import com.ellalio.roofcalcfree2.adMob.Advertising;
import com.ellalio.roofcalcfree2.adMob.AdMobHelper;
import com.ellalio.roofcalcfree2.billing.BannerAdManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class RoofGableDetailMetallActivity extends MyMenu {

    AdMobHelper adChecker = new AdMobHelper();
    AdView adView;

    private void showAd() {
        Advertising advertising = new Advertising();
        advertising.loadAd(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roof_gable_detail_metall);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // No null check: the theme must supply an action bar or this line throws.
        androidx.appcompat.app.ActionBar bar = getSupportActionBar();
        bar.setDisplayHomeAsUpEnabled(true);

        int colors [] = { Color.parseColor("#D3BDBD"), Color.parseColor("#7d5656") };
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        bar.setBackgroundDrawable(gradientDrawable);

        // AdMob - запуск рекламы
        MobileAds.initialize(this, getResources().getString((R.string.id_Adb_App)));
        // AdMob - загрузка баннера
        adView = findViewById(R.id.adView);
        // The manager gets no layout, only the AdView, and the object is not kept in a field.
        new BannerAdManager(this, null, adView);

        // AdMob - показ рекламы, либо закрытие окна, если реклама не отключена
        if (adChecker.isConnected(this)) {
            if (SettingsActivity.isAdsDisabled()) {
                return;
            }
            // Reached only when the connection check passes and ads are enabled.
            showAd();
        } else {
            if (SettingsActivity.isAdsDisabled()) {
                return;
            }
            // Reached only when isConnected fails and ads are still enabled.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
        // Runtime.gc only asks the VM to collect.
        Runtime.getRuntime().gc();
    }

    // добавлено действие по кнопке назад - возврат на предыдущее окно
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else return super.onOptionsItemSelected(item);
    }

}
