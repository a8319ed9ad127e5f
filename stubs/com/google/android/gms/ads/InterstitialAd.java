/* Stand-in for Google's interstitial ad (no ad service here): showing it is only logged. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private final AdState state = new AdState();
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        state.load(() -> {
        });
    }

    public boolean isLoaded() {
        return state.isLoaded();
    }

    /**
     * This only logs; Google's interstitial shows a full-screen ad.
     */
    public void show() {
        Log.i("Ads", "interstitial shown: " + adUnitId);
    }
}
