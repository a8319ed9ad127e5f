/*
 * Listener for the detail screen's native express ad. It makes the ad view visible once an ad has
 * loaded, after first letting the base AdListener handle the event.
 */
package com.quavorix;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NativeExpressAdView;

final class NativeAdListener extends AdListener {

    final BookDetailActivity activity;
    final NativeExpressAdView adView;

    NativeAdListener(BookDetailActivity activity, NativeExpressAdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);
    }
}
