/* Stand-in for Google's measurement service (no served version fits): it checks and records events. */
package com.google.android.gms.measurement.internal;

import android.content.Context;

import com.google.android.gms.measurement.AppMeasurement;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ca {
    private static ca shared;

    public final FirebaseAnalytics i = new FirebaseAnalytics(this);
    public final AppMeasurement f = new AppMeasurement(this);
    private final aj checks = new aj();
    private final e_2 events = new e_2();

    /** The shared instance */
    public static synchronized ca a(Context context) {
        if (shared == null) shared = new ca();
        return shared;
    }

    /** The event name checks, and the errors they report */
    public aj i() {
        return checks;
    }

    /** The event log */
    public e_2 h() {
        return events;
    }
}
