/*
 * Shows one chapter passed in through the launching Intent. A frame view is shifted by a fraction
 * of the scroll offset to give a parallax effect. Two ads are handled: an interstitial that may be
 * shown on back press, and a native express ad that is hidden when offline or otherwise loaded,
 * with NativeAdListener making it visible.
 */
package com.quavorix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.Date;

import ads.InterstitialAds;

import model.Chapter;

import util.AppUtils;

@SuppressWarnings("all")
public class BookDetailActivity extends BaseActivity implements ViewTreeObserver.OnScrollChangedListener {
    /**
     * Wall-clock milliseconds recorded in onCreate, which onBackPressed compares against.
     */
    private long openedAt = 0l;
    private boolean adShown = false;

    private Chapter chapter;
    private TextView authorText;
    private TextView headerText;
    private TextView contentText;
    private AdView adView;
    public NativeExpressAdView nativeExpressAdView;
    private InterstitialAds interstitialAd;
    private FrameLayout parallaxView;
    private FrameLayout scrollView;

    @Override
    public void onBackPressed() {
        long current = new Date().getTime();
        // The interstitial is offered at most once, and only after the screen has been open 30
        // seconds. A back press at openedAt + 31000 ms shows the ad and finishes the activity,
        // while one at openedAt + 10000 ms takes the normal back path.
        if (!adShown && current - openedAt >= 30000L) {
            interstitialAd.show();
            adShown = true;
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openedAt = new Date().getTime();
        Intent intent = getIntent();
        // The launching Intent must carry a Chapter under "book_data", because it is dereferenced
        // below without a null check.
        chapter = intent.getParcelableExtra("book_data");
        setContentView(R.layout.activity_book_detail);
        headerText = (TextView) findViewById(R.id.tv_story_header);
        authorText = (TextView) findViewById(R.id.tv_chapter_by);
        contentText = (TextView) findViewById(R.id.tv_chapter_content);
        adView = (AdView) findViewById(R.id.adView);
        parallaxView = (FrameLayout) findViewById(R.id.fl_parallax_view);
        scrollView = (ScrollView) findViewById(R.id.sv_detail);
        nativeExpressAdView = (NativeExpressAdView) findViewById(R.id.adView_native_detail);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this);
        headerText.setText(chapter.getChapterName());
        contentText.setText(chapter.getChapterSummary());

        interstitialAd = new InterstitialAds(adView);
        interstitialAd.load();
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_detail));
        if (AppUtils.isNetworkConnected()) {
            nativeExpressAdView.loadAd(new AdRequest.Builder().build());
            nativeExpressAdView.setAdListener(
                    new NativeAdListener(this, nativeExpressAdView)
            );
        } else {
            nativeExpressAdView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollChanged() {
        int top = scrollView.getScrollY();
        // Moves the parallax view by the scroll offset divided by 4.5, so scrolling 90 px down
        // shifts it 20 px.
        parallaxView.setTranslationY(top / 4.5F);
    }
}
