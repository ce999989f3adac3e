package com.ellalio.roofcalcfree2;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.ellalio.roofcalcfree2.adMob.AdMobHelper;
import com.ellalio.roofcalcfree2.adMob.Advertising;
import com.ellalio.roofcalcfree2.billing.BannerAdManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Calendar;

public class AboutActivity extends MyMenu {

    ImageButton emailButton;
    EditText emailText;
    TextView versionView, copyrightView;

    AdView adView;

    /**
     * Hands this activity to Advertising.loadAd; it is called only from onCreate, when the
     * connection check passes and ads are not disabled.
     */
    private void showAd(){
        new Advertising().loadAd(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The gradient runs from the lighter colour at the bottom to the darker one at the top and
        // replaces the action bar background; getSupportActionBar must return a bar here, as it
        // must for the up button above.
        GradientDrawable backGround = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{Color.parseColor("#D3BDBD"), Color.parseColor("#7d5656")});
        backGround.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        actionBar.setBackgroundDrawable(backGround);

        emailButton = (ImageButton) findViewById(R.id.imageButton);
        emailText = (EditText) findViewById(R.id.emailtext);
        versionView = (TextView) findViewById(R.id.versionView);
        copyrightView = (TextView) findViewById(R.id.textView44);

        versionView.setText("2.3");

        // The year is read from the default Calendar each time the screen is created, so the line
        // follows the device clock.
        int curYear = Calendar.getInstance().get(Calendar.YEAR);
        copyrightView.setText("Copyright ©"+" " +curYear+" "+"Sample Studio");


        MobileAds.initialize(this,getResources().getString(R.string.id_Adb_App));
        adView = findViewById(R.id.adView);

        // The manager gets a null second argument and the banner view, and the instance is not
        // kept in a field.
        new BannerAdManager(this, null, adView);
        AdMobHelper adMobHelper = new AdMobHelper();
        // With ads disabled neither branch acts, and the email listener below is attached in
        // every case. When ads are not allowed and not disabled, finish() is called but the
        // listener is still attached.
        if (adMobHelper.isConnected(this)) {
            if (!SettingsActivity.isAdsDisabled()){ showAd(); }
        } else { if (!SettingsActivity.isAdsDisabled()){ finish();} }

        final ShareHelper shareHelper = new ShareHelper();
        emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The email field is read when the button is clicked, not when the screen is
                // created, so the last text the user typed is sent.
                shareHelper.sendEmail(AboutActivity.this, getString(R.string.emailPredefinedEmail_name) ,getString(R.string.emailPredefinedEmail), getString(R.string.emailPredefinedSubject),emailText.getText().toString());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes back and then also finishes this activity; any other item falls
        // through to MyMenu.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            this.finish();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

}
