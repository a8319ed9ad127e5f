/* Stand-in for Google's analytics entry object (no served version fits). */
package com.google.firebase.analytics;

import com.google.android.gms.measurement.internal.ca;

public final class FirebaseAnalytics {
    public final ca a;

    public FirebaseAnalytics(ca a) {
        this.a = a;
    }
}
