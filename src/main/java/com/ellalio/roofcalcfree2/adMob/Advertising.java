package com.ellalio.roofcalcfree2.adMob;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ellalio.roofcalcfree2.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Shows an interstitial and finishes with a result for the caller.
 */
public class Advertising extends AppCompatActivity {

    private InterstitialAd interstitialAd;
    public boolean adShown;

    String appId = "ca-app-pub-0000000000000000~0000000000";
    String adUnitId = "ca-app-pub-0000000000000000/1111111111";


    /**
     * Repeats the setup from onCreate for any context. Each call replaces interstitialAd.
     */
    public void loadAd(Context context){
        MobileAds.initialize(context, appId);
        //Создайте InterstitialAd и установите его идентификатор модуля рекламы.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        //Создайте ad request
        AdRequest adRequest = new AdRequest.Builder().build();
        //Запросить кадр
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(adListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising);
        MobileAds.initialize(this, appId);
        //Создайте InterstitialAd и установите его идентификатор модуля рекламы.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(adUnitId);
        //Создайте ad request
        AdRequest adRequest = new AdRequest.Builder().build();
        //Запросить кадр
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(adListener);
    }

    public AdListener adListener = new AdListener() {
        @Override
        public void onAdClosed() {
            // Only onAdClosed reports RESULT_OK. The else branch of onAdLoaded, onAdFailedToLoad and
            // onAdLeftApplication report RESULT_CANCELED.
            Intent returnIntent = new Intent();
            setResult(RESULT_OK, returnIntent);
            finish();
        }

        @Override
        public void onAdLoaded() {
            // A shown ad keeps the activity open until onAdClosed. RESULT_CANCELED is set only when
            // the isLoaded() check fails.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Intent returnIntent = new Intent();
                setResult(RESULT_CANCELED, returnIntent);
                finish();
            }
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // No ad to show: the caller gets RESULT_CANCELED.
            Intent returnIntent = new Intent();
            setResult(RESULT_CANCELED, returnIntent);
            finish();
        }

        @Override
        public void onAdLeftApplication() {
            // adShown is set before finishing with RESULT_CANCELED.
            adShown = true;
            Intent returnIntent = new Intent();
            setResult(RESULT_CANCELED, returnIntent);
            finish();
        }
    };
}
