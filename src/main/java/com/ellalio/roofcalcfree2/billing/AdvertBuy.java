/*
 * Portrait-only screen that shows a banner ad, with a button leading to SettingsActivity and a
 * handler that closes the screen. The banner is handled by a BannerAdManager built only for that
 * purpose and not kept afterwards.
 */
package com.ellalio.roofcalcfree2.billing;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.ellalio.roofcalcfree2.R;
import com.ellalio.roofcalcfree2.SettingsActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class AdvertBuy extends AppCompatActivity implements View.OnClickListener{

    AdView adView;
    String appId = "ca-app-pub-0000000000000000~0000000000";
    Button	removeAdsButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advert_buy);

        removeAdsButton = (Button) findViewById(R.id.rem_adv_button);

        // Locks this screen to portrait whatever the device's rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //настройка Actionbar и градиент цвета его фона
        ActionBar actionBar = getSupportActionBar();
        // Assumes the theme gives the activity an action bar; otherwise getSupportActionBar
        // returns null here.
        actionBar.setDisplayHomeAsUpEnabled(false);
        // With BOTTOM_TOP the first color, #D3BDBD, sits at the bottom and #7d5656 at the top.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[] {Color.parseColor("#D3BDBD"), Color.parseColor("#7d5656")});
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        actionBar.setBackgroundDrawable(gradientDrawable);

        MobileAds.initialize(this, appId );
        adView = (AdView) findViewById(R.id.adView);
        // The null layout means no new banner is created. The manager only loads into this adView,
        // or makes it invisible when ads are disabled in settings.
        new BannerAdManager(this, null, adView);

        removeAdsButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(AdvertBuy.this, SettingsActivity.class);
        // A negative request code makes this act like startActivity, so no result is ever
        // delivered back here.
        startActivityForResult(intent, -1);
    }

    /**
     * Takes a View so it fits the click-handler signature, and only closes this screen.
     */
    public void onClickClouse(View view) {
        finish();
    }

}
