/*
 * Serves as the roof-type picker: four click handlers launch the gable, hip, single-slab and slope
 * calculators, and the menu's about entry opens AboutActivity. onCreate styles the action bar,
 * locks portrait and sets up the banner. Depending on AdMobHelper.isConnected and
 * SettingsActivity.isAdsDisabled, it then returns, opens AdvertBuy, does nothing or finishes.
 * onPause repeats the finish check when the screen leaves the foreground, and onActivityResult
 * shows a short toast for a RESULT_FIRST_USER result.
 */
package com.ellalio.roofcalcfree2;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.ellalio.roofcalcfree2.adMob.AdMobHelper;
import com.ellalio.roofcalcfree2.billing.AdvertBuy;
import com.ellalio.roofcalcfree2.billing.BannerAdManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class ChoiceRoofActivity extends MyMenu {

    /**
     * One helper instance is shared by onCreate and onPause for the connection check.
     */
    AdMobHelper adHelper = new AdMobHelper();
    AdView adView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Results that carry no intent are ignored before the result code is read, so a
        // user-defined result with no data shows nothing; the superclass handler is not called.
        if (data == null){return;}
        if (resultCode == RESULT_CANCELED){
        }
        else if (resultCode == RESULT_FIRST_USER) {

            Toast.makeText(this, "Спасибо", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Overrides the MyMenu about action to start AboutActivity from the application context.
     */
    @Override
    public void onClickAbout(MenuItem item) {
        Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
        startActivity(intent);
    }

    public void onClickRoofGable (View view) {
        Intent intent = new Intent(getApplicationContext(), RoofGableActivity.class);
        startActivity(intent);
    }

    public void onClickroofHip (View view) {
        Intent intent = new Intent(getApplicationContext(), RoofHipActivity.class);
        startActivity(intent);
    }

    public void onClickroofSingl (View view) {
        Intent intent = new Intent(getApplicationContext(), RoofSlabActivity.class);
        startActivity(intent);
    }

    /**
     * Unlike the other three handlers, this one builds and starts its intent on a newly created
     * thread rather than on the calling thread.
     */
    public void onClickroofSlope (View view) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getApplicationContext(), RoofSlopeActivity.class);

                startActivity(intent);

            }
        });
        thread.start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_roof);

        ActionBar actionBar = getSupportActionBar();
        GradientDrawable backGround = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{Color.parseColor("#D3BDBD"), Color.parseColor("#7d5656")});
        backGround.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        actionBar.setBackgroundDrawable(backGround);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        MobileAds.initialize(this,getResources().getString(R.string.id_Adb_App));
        adView = findViewById(R.id.adView);
        new BannerAdManager(this, null,adView);
        // Connected with ads disabled returns early; connected with ads allowed opens AdvertBuy on
        // every creation; not connected finishes only when ads are not disabled.
        if (adHelper.isConnected(this)) {
            if (SettingsActivity.isAdsDisabled()){
                return;
            } else {
                startActivity(new Intent(this, AdvertBuy.class));
            }

        } else {
            if (SettingsActivity.isAdsDisabled()){
            } else {
                finish();

            }
        }
    }

       @Override
       protected void onRestart() {
           super.onRestart();
         }
        @Override
    protected void onPause() {
        super.onPause();
        // The same check runs on pause. If ads are not allowed and not disabled, the screen finishes.
        if (adHelper.isConnected(this)) {
            if (SettingsActivity.isAdsDisabled()){
                return;
            } else {}
        } else if (!SettingsActivity.isAdsDisabled()) {
            finish();
        }
    }
}
