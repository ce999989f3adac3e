/*
 * Checks how the screens behave with and without a network connection. Offline, the start screen
 * shows the connection notice and a toast on every start, and the screens behind it finish at
 * once. With a restored two_dollar purchase, those screens stay open and make no banner or
 * interstitial requests. Online, banners and interstitials are requested, and the ad screen
 * finishes cancelled when its ad fails. Interstitial counts are compared with a value read at the
 * start of each test rather than with zero.
 */
package com.ellalio.roofcalcfree2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.ellalio.roofcalcfree2.adMob.Advertising;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class OfflineTest extends AppTest {

    @Test
    public void offlineStartShowsRestrictionEveryTimeAndGatedScreensClose() {
        offline();
        start(MainActivity.class, null);
        MainActivity main = start(MainActivity.class, null); // the second start has a non-empty settings file
        TextView label = main.findViewById(R.id.textView47);
        assertEquals(main.getString(R.string.internet_connection), label.getText().toString());
        assertEquals(main.getString(R.string.remove_constraint), ((Button) main.findViewById(R.id.button)).getText().toString());
        // The toast is checked as well as the label, so the notice must reach the user both ways.
        assertEquals(main.getString(R.string.internet_connection), ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.button).performClick();
        // The button still starts ChoiceRoofActivity offline, but that screen finishes itself;
        // AboutActivity does the same when opened directly.
        assertTrue(follow(main, ChoiceRoofActivity.class).isFinishing());
        assertTrue(start(AboutActivity.class, null).isFinishing());
    }

    @Test
    public void withRestoredPurchaseScreensStayOfflineAndAskForNoAds() {
        BillingClient.addOwnedPurchase(new Purchase("two_dollar", 1));
        // The purchase must be owned before SettingsActivity starts; the rest of the test relies
        // on that start to switch ads off before the connection drops.
        start(SettingsActivity.class, null);
        offline();
        // Read before any offline screen opens, so the check near the end proves none of them
        // asked for an interstitial.
        int interstitials = InterstitialAd.getRequestCount();

        MainActivity main = start(MainActivity.class, null);
        assertFalse(main.getString(R.string.internet_connection).equals(
                ((TextView) main.findViewById(R.id.textView47)).getText().toString()));
        main.findViewById(R.id.button).performClick();
        // Built through a controller instead of start so the test can pause it afterwards.
        ActivityController<ChoiceRoofActivity> choice =
                Robolectric.buildActivity(ChoiceRoofActivity.class, next(main)).setup();
        AdView banner = choice.get().findViewById(R.id.adView);
        // With ads off the banner is hidden as INVISIBLE, not GONE, and never loads.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertEquals(0, banner.getRequestCount());
        choice.pause(); // the user opens a form
        // Pausing must not close the screen when ads are off, even though it is offline.
        assertFalse(choice.get().isFinishing());
        AboutActivity about = start(AboutActivity.class, null);
        assertFalse(about.isFinishing());
        assertFalse(start(ToPdfActivity.class, null).isFinishing());
        assertEquals(interstitials, InterstitialAd.getRequestCount());
        about.findViewById(R.id.imageButton).performClick(); // the mail button works without ads too
        assertEquals("mailto", next(about).getData().getScheme());
    }

    @Test
    public void onlineScreensRequestBannersAndInterstitials() {
        int interstitials = InterstitialAd.getRequestCount();
        ChoiceRoofActivity choice = start(ChoiceRoofActivity.class, null);
        AdView banner = choice.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Online setup loads the banner exactly once.
        assertEquals(1, banner.getRequestCount());
        start(AboutActivity.class, null);
        // Opening AboutActivity online asks for exactly one interstitial.
        assertEquals(interstitials + 1, InterstitialAd.getRequestCount());

        SettingsActivity settings = start(SettingsActivity.class, null);
        android.widget.RelativeLayout rel = settings.findViewById(R.id.rel);
        // SettingsActivity adds its banner in code as the last child of the layout rel, hence the
        // index getChildCount() - 1.
        AdView added = (AdView) rel.getChildAt(rel.getChildCount() - 1);
        assertEquals(1, added.getRequestCount());
    }

    @Test
    public void interstitialScreenWithoutAnAdFinishesCancelled() {
        Advertising ad = start(Advertising.class, null);
        // The listener field is called directly. The screen must finish and report
        // RESULT_CANCELED, so the caller can go on without an ad.
        ad.adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR); // as the SDK reports it
        assertTrue(ad.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(ad).getResultCode());
    }
}
