// Stand-in for the Google Mobile Ads SDK (not served by any registry): a banner view that reaches
// no ad network, so the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private int requestCount;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Checks neither size nor unit id; the library throws when either is unset.
        requestCount++;
    }

    /** How many ads this view was asked for. */
    public int getRequestCount() {
        return requestCount;
    }
}
