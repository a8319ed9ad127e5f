/* Stand-in for Google's measurement entry object (no served version fits). */
package com.google.android.gms.measurement;

import com.google.android.gms.measurement.internal.ca;

public final class AppMeasurement {
    public final ca a;

    public AppMeasurement(ca a) {
        this.a = a;
    }
}
