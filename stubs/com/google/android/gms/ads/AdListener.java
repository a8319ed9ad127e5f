package com.google.android.gms.ads;

/** Stand-in for Google's ad listener (not served here). */
public abstract class AdListener {
    /** Called once the ad has loaded */
    public void a() {
    }
}
