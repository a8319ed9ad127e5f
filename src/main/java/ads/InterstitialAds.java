/*
 * Wraps one screen's banner AdView and an interstitial built from the banner's context, and loads
 * both from a single AdRequest. The pause, resume and destroy calls reach the banner only.
 */
package ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * A screen's banner and its interstitial; the newest one is the shared instance.
 */
public class InterstitialAds {
    public static InterstitialAds instance = null;

    private final AdView adView;
    public InterstitialAd ad;

    public InterstitialAds(AdView adView) {
        this.adView = adView;
        // Every construction replaces the shared instance, so it always points at the most
        // recently built screen's ads.
        instance = this;
    }

    /** Loads the banner and the interstitial */
    public void load() {
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        ad = new InterstitialAd(adView.getContext());
        ad.loadAd(request);
    }

    /**
     * ad stays null until load() has run, so this needs load() first.
     */
    public void setAdUnitId(String adUnitId) {
        ad.setAdUnitId(adUnitId);
    }

    /** Shows the interstitial once it has loaded */
    public void show() {
        // Before load, or while the interstitial is still loading, this does nothing.
        if (ad != null && ad.isLoaded()) {
            ad.show();
        }
    }

    public void pause() {
        adView.pause();
    }

    public void resume() {
        adView.resume();
    }

    public void destroy() {
        adView.destroy();
    }
}
