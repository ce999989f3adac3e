// Stand-in for the Google Mobile Ads SDK (not served by any registry): it reaches no ad network,
// so no interstitial ever loads and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private static int requestCount;

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Fails synchronously and skips the unit id check; the library throws when it is unset and
        // reports failures asynchronously.
        requestCount++;
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    /** How many interstitials were asked for in this process. */
    public static int getRequestCount() {
        return requestCount;
    }
}
