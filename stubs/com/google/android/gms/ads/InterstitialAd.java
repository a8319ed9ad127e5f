/* Stand-in for Google's interstitial ad (not served here): showing it is only logged. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    public final AdState a = new AdState();
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an interstitial for the request */
    public void a(AdRequest request) {
        a.load(() -> {
        });
    }

    public void show() {
        Log.i("Ads", "interstitial shown: " + adUnitId);
    }
}
