/*
 * Stand-in for the load state of Google's ads (no ad service here): no network; a load completes at
 * once, posted to the main looper, so a listener set right after the load call still hears it.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdState {
    private boolean loaded;

    boolean isLoaded() {
        return loaded;
    }

    void load(final Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            onLoaded.run();
        });
    }
}
