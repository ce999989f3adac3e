/*
 * Displays lathing results passed in through the launching intent: a units label, a timber count,
 * an optional vertical-lathing row and a group of three lathing rows. Each value arrives as a
 * string extra and is shown unchanged, and empty or missing values hide their rows instead. After
 * the views are filled, the banner is set up. The same connection and ads-disabled check used on
 * the other screens then either loads an ad or finishes the activity.
 */
package com.ellalio.roofcalcfree2;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.ellalio.roofcalcfree2.adMob.AdMobHelper;
import com.ellalio.roofcalcfree2.adMob.Advertising;
import com.ellalio.roofcalcfree2.billing.BannerAdManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class LathDetailActivity extends MyMenu {
    TextView lathView, serLatView, stepLatView, brusView, serLatVView, unitsView;
    LinearLayout lathLayout, serLatLayout, stepLatLayout, serLatVLayout;

    AdView adView;
    AdMobHelper adHelper = new AdMobHelper();

    private void showAd(){
        new Advertising().loadAd(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lath_detail);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        GradientDrawable backGround = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{Color.parseColor("#D3BDBD"), Color.parseColor("#7d5656")});
        backGround.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        actionBar.setBackgroundDrawable(backGround);

        lathView = (TextView) findViewById(R.id.numbLathView);
        serLatView = (TextView) findViewById(R.id.numbSerLatView);
        stepLatView = (TextView) findViewById(R.id.numbStepLatView);
        brusView = (TextView) findViewById(R.id.numbBrusView);
        serLatVView = (TextView) findViewById(R.id.numbSerLatViewV);
        unitsView = (TextView) findViewById(R.id.textView119);

        lathLayout = (LinearLayout) findViewById(R.id.numbLathLay);
        serLatLayout = (LinearLayout) findViewById(R.id.numbSerLatLay);
        stepLatLayout = (LinearLayout) findViewById(R.id.numbStepLatLay);
        serLatVLayout = (LinearLayout) findViewById(R.id.numbSerLatVLay);

        // The caller must supply a "units" extra, since contentEquals is called on it directly. It
        // is compared with the mm and inch resource strings, and if it matches neither, the label
        // keeps its layout text.
        if (getIntent().getStringExtra("units").contentEquals(getText(R.string.mm))) {
            unitsView.setText(R.string.mm);
        }
        if (getIntent().getStringExtra("units").contentEquals(getText(R.string.inch))) {
            unitsView.setText(R.string.inch);
        }


        Intent intent = getIntent();
        // These start empty and are replaced only when the series extra is non-empty.
        String numbLathing = "";
        String numbSerLat = "";
        String numbStepLat = "";
        String numbBrus = intent.getStringExtra("numbBrus");
        brusView.setText(numbBrus);

        // A null or empty "numbLathV" hides the vertical row; any other value, even whitespace, is
        // shown.
        if (intent.getStringExtra("numbLathV") == null || intent.getStringExtra("numbLathV").equals("")){
            serLatVLayout.setVisibility(View.GONE);
            }
        else {
            String numbSerLatV = intent.getStringExtra("numbLathV");
            serLatVView.setText(numbSerLatV);
        }

        // Only "numbSerLat" decides the three rows. When it is empty all three are hidden;
        // otherwise lathing, series and step are shown even if those other extras are empty. This
        // extra must be present, since equals is called on it.
        if (intent.getStringExtra("numbSerLat").equals("")) {
            lathLayout.setVisibility(View.GONE);
            serLatLayout.setVisibility(View.GONE);
            stepLatLayout.setVisibility(View.GONE);
        } else {
            numbLathing = intent.getStringExtra("numbLathing");
            numbSerLat = intent.getStringExtra("numbSerLat");
            numbStepLat = intent.getStringExtra("numbStepLat");

            lathView.setText(numbLathing);
            serLatView.setText(numbSerLat);
            stepLatView.setText(numbStepLat);
        }

        MobileAds.initialize(this,getResources().getString(R.string.id_Adb_App));
        adView = findViewById(R.id.adView);
        new BannerAdManager(this, null,adView);
        // Connected with ads allowed loads an ad; not connected with ads allowed finishes the
        // screen; with ads disabled nothing happens.
        if (adHelper.isConnected(this)) {
            if (SettingsActivity.isAdsDisabled()){ } else { showAd(); }
        } else { if (SettingsActivity.isAdsDisabled()){ } else {finish(); } }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
        System.gc();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes back and consumes the event; other items go to MyMenu.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
