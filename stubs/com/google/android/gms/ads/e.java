package com.google.android.gms.ads;

/** Stand-in for Google's ad request builder (not served here). */
public final class e {
    /** Builds the request */
    public AdRequest a() {
        return new AdRequest();
    }
}
