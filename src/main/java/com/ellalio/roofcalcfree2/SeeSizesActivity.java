package com.ellalio.roofcalcfree2;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.ellalio.roofcalcfree2.adMob.AdMobHelper;
import com.ellalio.roofcalcfree2.billing.BannerAdManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class SeeSizesActivity extends AppCompatActivity {

    AdView adView;

    /**
     * Same gate as the detail screens but without loading an ad. It closes the screen only when
     * isConnected fails and ads are enabled.
     */
    private void checkAds(){
        // AdMob - закрытие окна, если проверка не пройдена и реклама не отключена
        AdMobHelper helper = new AdMobHelper();
        if (helper.isConnected(this)) {
            if(SettingsActivity.isAdsDisabled()) {
                return;
            }
        } else {
            if(SettingsActivity.isAdsDisabled()) {
                return;
            }
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_sizes);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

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
        new BannerAdManager(this, null, adView);
        // Runs after the banner is set up, so finish() may follow banner creation.
        checkAds();
    }

    // добавлено действие по кнопке назад - возврат на предыдущее окно
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else return super.onOptionsItemSelected(item);
    }

}
