/*
 * Opens BookDetailActivity with a chapter built inside the test. It checks back navigation with
 * and without the interstitial, the native ad's visibility online and offline, and the header's
 * parallax. Log entries under the "Ads" tag record each interstitial shown.
 */
package com.quavorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ScrollView;

import java.lang.reflect.Field;

import model.Chapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BookDetailTest {

    static BookDetailActivity open() {
        Chapter chapter = new Chapter();
        chapter.setChapterName("Long");
        // 300 copies of "line\n" make 1500 characters, so the content is tall enough to scroll.
        chapter.setChapterSummary(new String(new char[300]).replace("\0", "line\n"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class)
                .putExtra("book_data", chapter);
        // setup() runs create, start and resume, so the activity is on screen when it is returned.
        return Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
    }

    @Test
    public void backBefore30SecondsLeavesWithoutTheInterstitial() {
        BookDetailActivity detail = open();
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        // No interstitial was logged.
        assertEquals(0, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void backAfter30SecondsShowsTheInterstitialAndFinishes() throws Exception {
        BookDetailActivity detail = open();
        Field openedAt = BookDetailActivity.class.getDeclaredField("openedAt");
        openedAt.setAccessible(true);
        // openedAt is private, so it is reached by reflection; moving it 30000 ms back makes the
        // screen look 30 seconds old.
        openedAt.setLong(detail, openedAt.getLong(detail) - 30000L);
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        assertEquals("interstitial shown: interstitial-detail", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    public void theNativeAdShowsOnceLoadedWhenOnlineAndIsGoneOffline() {
        assertEquals(View.VISIBLE, open().nativeExpressAdView.getVisibility());
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline for the next activity only; the first activity
        // was opened while online.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(View.GONE, open().nativeExpressAdView.getVisibility());
    }

    @Test
    public void theHeaderMovesAtAFractionOfTheScroll() {
        BookDetailActivity detail = open();
        ScrollView scroll = detail.findViewById(R.id.sv_detail);
        scroll.scrollTo(0, 90);
        // as a frame's draw does after a scroll
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        // A scroll of 90 must move the header by 20, within 0.001.
        assertEquals(20f, detail.findViewById(R.id.fl_parallax_view).getTranslationY(), 0.001f);
    }
}
