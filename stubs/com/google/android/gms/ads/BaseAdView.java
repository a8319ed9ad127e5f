/* Stand-in for Google's ad views (no ad service here): a plain view that "loads" at once. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    private final AdState state = new AdState();
    private AdListener listener;

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request is ignored and a load is always reported, never a failure, unlike Google's SDK.
     */
    public void loadAd(AdRequest request) {
        state.load(() -> {
            if (listener != null) listener.onAdLoaded();
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        listener = null;
    }
}
