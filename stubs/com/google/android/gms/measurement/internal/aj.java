/* Stand-in for Google's event name checks (no served version fits); reported errors are recorded. */
package com.google.android.gms.measurement.internal;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class aj {
    /** Each reported error as "code param=value" */
    public final List<String> errors = new ArrayList<>();

    /** A letter, then letters, digits or underscores */
    public boolean a(String type, String name) {
        return name != null && name.matches("[A-Za-z][A-Za-z0-9_]*");
    }

    /** Not one of the reserved names */
    public boolean a(String type, String[] reserved, String name) {
        return !Arrays.asList(reserved).contains(name);
    }

    /** Not longer than max */
    public boolean a(String type, int max, String name) {
        return name.length() <= max;
    }

    /** Cuts the name to max characters, ending it with "..." when ellipsis is asked for */
    public static String a(String name, int max, boolean ellipsis) {
        if (name == null || name.length() <= max) return name;
        return name.substring(0, max) + (ellipsis ? "..." : "");
    }

    public void a(int code, String param, String value) {
        errors.add(code + " " + param + "=" + value);
        Log.w("Measurement", "event error " + code + " " + param + "=" + value);
    }

    /** Whether the name is a public one, not the service's own ("_" first) */
    public static boolean f(String name) {
        return !name.startsWith("_");
    }
}
