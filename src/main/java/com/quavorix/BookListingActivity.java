/*
 * Lists book data in a RecyclerView, starting from the JSON cached with Paper or the bundled JSON
 * when nothing is cached. It fetches the listing again when AppUtils.isCacheExpired(1) says so.
 * When that fetch's result reaches onResult, the adapter's data is swapped, the success time is
 * stored and the cache is rewritten, so the next launch starts from it. An interstitial is shown
 * at most once on back press, lifecycle events are forwarded to the shared
 * InterstitialAds.instance, and a listing-view analytics event is logged with network details when
 * they are known.
 */
package com.quavorix;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import io.paperdb.Paper;

import java.util.Date;

import adapters.BookAdapter;
import ads.InterstitialAds;
import analytics.EventLogger;
import api.AppState;

import model.Book;
import model.NetworkDTO;

import util.AppUtils;
import util.GsonHelper;
import util.PrefsStore;
import util.TimestampKey;

@SuppressWarnings("all")
public class BookListingActivity extends BaseActivity {
    private boolean adShown = false;
    private RecyclerView recyclerView;
    private BookAdapter adapter;
    private InterstitialAds interstitialAd;
    private AdView adView;

    /**
     * Reads the listing JSON stored under "book-data-listing". A missing or empty entry falls back
     * to AppUtils.readBookJson(), and whichever string is chosen is parsed into a Book. Paper must
     * already be initialised.
     */
    public static Book loadCachedBook() {
        String cachedData = Paper.book().read("book-data-listing");
        if (cachedData == null || cachedData.isEmpty()) {
            cachedData = AppUtils.readBookJson();
        }
        return GsonHelper.getInstance().fromJson(cachedData, Book.class);
    }

    @Override
    public final void onResult(int action, final String result) {
        // Action 1 is the listing request started in onCreate; any other action code is ignored.
        switch (action) {
            case 1:
                // process json and cache it
                Book b = GsonHelper.getInstance().fromJson(result, Book.class);
                // Parsing comes before anything is stored, so JSON that Gson cannot parse throws
                // here and leaves the cache and timestamp unchanged.
                adapter.book = b;
                adapter.listener.refresh();
                PrefsStore.getInstance().setTimestamp(TimestampKey.LAST_LISTING_API_SUCCESS_TIMESTAMP, new Date().getTime());
                // The raw string is cached rather than the parsed Book, matching what
                // loadCachedBook reads back.
                Paper.book().write("book-data-listing", result);
                break;
            default:
        }
    }

    @Override
    public void onBackPressed() {
        if (!adShown) {
            // Unlike the detail screen, this shows the ad only when it has already loaded. The
            // press that shows it is consumed, so leaving takes a second press.
            boolean isLoaded = interstitialAd.ad != null && interstitialAd.ad.isLoaded();
            if (isLoaded) {
                adShown = true;
                interstitialAd.show();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before loadCachedBook, which reads from Paper's storage.
        Paper.init(this);
        setContentView(R.layout.activity_book_listing);
        recyclerView = (RecyclerView) findViewById(R.id.rv_book);
        adView = (AdView) findViewById(R.id.adView);
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        adapter = new BookAdapter(this, loadCachedBook());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        if (AppUtils.isCacheExpired(1)) {
            // The adapter already holds the cached data, so this fetch only changes what is shown
            // once onResult handles it.
            fetchData(1, this, client);
        }
        interstitialAd = new InterstitialAds(adView);
        interstitialAd.load();
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_listing));
        //log event
        Bundle bundle = new Bundle();
        AppState appState = AppState.getInstance();
        NetworkDTO network = appState.networkInfoData;
        StringBuilder stringBuilder = new StringBuilder();
        // Without network info the origin string stays empty, but the event is still logged.
        if (network != null) {
            stringBuilder
                    .append("city:").append(network.getCity())
                    .append("|isp:").append(network.getIsp())
                    .append("|countryCode:").append(network.getCountryCode())
                    .append("|country:").append(network.getCountry())
                    .append("|ip:").append(network.getQuery())
                    .append("|region:").append(network.getRegion())
                    .append("|regionName:").append(network.getRegionName())
                    .append("|timeZone:").append(network.getTimezone())
                    .append("|org:").append(network.getOrg())
                    .append("|latLong:").append(network.getLat())
                    .append(",").append(network.getLon())
                    .append("|provider:").append(network.getAs());
        }
        bundle.putString("origin", stringBuilder.toString());
        bundle.putString("item_name", "listing_page_loaded");
        EventLogger.logEvent(bundle, "view_item_list");
    }

    @Override
    public void onDestroy() {
        if (InterstitialAds.instance != null) {
            InterstitialAds.instance.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (InterstitialAds.instance != null) {
            InterstitialAds.instance.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (InterstitialAds.instance != null) {
            InterstitialAds.instance.resume();
        }
        super.onResume();
    }
}
