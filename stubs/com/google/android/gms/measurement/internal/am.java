package com.google.android.gms.measurement.internal;

/** Stand-in for Google's measurement limits (no served version fits). */
public final class am {
    /** Checks the service's set-up; this stand-in needs none */
    public static void N() {
    }

    /** The longest event name */
    public static int c() {
        return 40;
    }
}
