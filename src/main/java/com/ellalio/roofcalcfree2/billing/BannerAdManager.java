package com.ellalio.roofcalcfree2.billing;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ellalio.roofcalcfree2.SettingsActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Loads a banner into a given AdView and/or a new banner added to a layout. setAdVisible toggles
 * and reloads only the added banner.
 */
public class BannerAdManager extends AppCompatActivity implements AdVisibilityListener{

    String	adUnitId	=	"ca-app-pub-0000000000000000/2222222222";
    private	AdView	bannerView;
    private	Context	context;
    private	long	lastLoadTime;

    public BannerAdManager(Context context, RelativeLayout mainLayout, AdView adView) {
        this.context	=	context;
        loadBanner(mainLayout, adView);
        // Backdating by 30000 ms lets the first setAdVisible(true) reload at once. Built at
        // 100000, lastLoadTime is 70000, and a call at 100001 gives 30001 > 30000.
        lastLoadTime	=	System.currentTimeMillis()-30000;	//	Track	last	ad	load	time	for	reloading.
    }
    //	Load	ads	into	banner	if	they	are	enabled,	or	disable	ads	if	disabled.
    public	void	loadBanner(RelativeLayout mainLayout, AdView adView)	{
        // When ads are disabled, the given AdView is hidden and gets no request.
        if(SettingsActivity.isAdsDisabled()	&&	adView!=null){
            adView.setVisibility(View.INVISIBLE);
        }
        else if	(	adView!=null)	{

            adView.loadAd(new	AdRequest.Builder().build()	);
        }
    // With a null layout, bannerView stays null and setAdVisible returns early.
    if	(	mainLayout!=null)	{
        bannerView	=	new	AdView(context);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId(adUnitId);
        RelativeLayout.LayoutParams layoutParams = new   RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pins the banner to the bottom centre of the parent RelativeLayout.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        mainLayout.addView(bannerView, layoutParams);
        AdRequest adRequest =	new	AdRequest.Builder().build();
        bannerView.loadAd(adRequest);
    }
    }

    @Override
    public	void	setAdVisible(boolean	isVisible)	{
        if(bannerView	==	null) {
            return;
        }
        // Hidden here with GONE, so it takes no space, unlike the INVISIBLE used for the passed
        // AdView.
        bannerView.setVisibility(isVisible	?	View.VISIBLE	:	View.GONE);
        //	If	ads	are	now	visible,	and	30	seconds	have	passed	since	the
        //	last	load	time,	another	ad	load	will	be	triggered.
        if(isVisible	&&	(System.currentTimeMillis()-	lastLoadTime)	>	30000){
            lastLoadTime=System.currentTimeMillis();
            AdRequest adRequest =	new	AdRequest.Builder().build();
            bannerView.loadAd(adRequest);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public	void	onResume()	{
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
