package com.google.android.gms.ads;

/** Stand-in for Google's ad listener (no ad service here). */
public abstract class AdListener {
    /**
     * This is the only callback here; Google's AdListener also has others, such as
     * onAdFailedToLoad and onAdClosed.
     */
    public void onAdLoaded() {
    }
}
