package com.google.android.gms.ads;

/** Stand-in for Google's ad request (not served here): it carries nothing. */
public final class AdRequest {
}
