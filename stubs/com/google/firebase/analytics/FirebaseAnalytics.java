/* Stand-in for Google's analytics entry object (not served here). */
package com.google.firebase.a;

import com.google.android.gms.measurement.internal.ca;

public final class a_2 {
    public final ca a;

    public a_2(ca a) {
        this.a = a;
    }
}
