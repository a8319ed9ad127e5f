/* Stand-in for Google's event logger (no served version fits); logged events are recorded. */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    /** The event interceptor; this stand-in has none */
    public Object a;
    /** Each logged event: its params, with its origin under "_o" and its name under "_n" */
    public final List<Bundle> logged = new ArrayList<>();

    /** Checks the logger's thread; this stand-in has none of its own */
    public void g() {
    }

    public void a(String origin, String name, Bundle params, boolean isPublic, boolean now) {
        Bundle event = new Bundle(params);
        event.putString("_o", origin);
        event.putString("_n", name);
        logged.add(event);
        Log.i("Measurement", "event " + event);
    }
}
