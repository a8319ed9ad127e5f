/*
 * Tests the splash delay, the listing's bundled book and its refresh from the listing API, opening
 * a chapter from a row, and the interstitial shown on back. The API is a MockWebServer on port
 * 8089, where the app's listing request goes in these tests. The server closes at the end of its
 * block, which frees the port again.
 */
package com.quavorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.android.gms.measurement.internal.ca;

import io.paperdb.Paper;

import java.time.Duration;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

import util.PrefsStore;
import util.TimestampKey;

@RunWith(RobolectricTestRunner.class)
public class BookListingTest {
    /**
     * Two chapters, North and South, in the JSON shape the listing returns.
     */
    static final String OTHER_BOOK = "{\"book_name\":\"Other\",\"chapter\":["
            + "{\"id\":1,\"chapter_name\":\"North\"},{\"id\":2,\"chapter_name\":\"South\"}]}";

    /**
     * The row must already be laid out; otherwise findViewHolderForAdapterPosition returns null
     * and this throws.
     */
    static String rowName(RecyclerView rows, int position) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_chapter_name)).getText().toString();
    }

    @Test
    public void theSplashOpensTheListingAfterThreeSeconds() {
        // Frames are paused, so the clock alone decides when the splash moves on.
        ShadowChoreographer.setPaused(true);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.isFinishing());
        // 2900 plus 100 makes 3000 ms, the point at which the splash finishes and starts
        // BookListingActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        assertEquals(BookListingActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsTheBundledBookAndRefreshesItFromTheApi() throws Exception {
        // Sets the last listing success to 0, so that a later nonzero value proves a refresh
        // succeeded.
        PrefsStore.getInstance().setTimestamp(TimestampKey.LAST_LISTING_API_SUCCESS_TIMESTAMP, 0);
        // No server answers: the bundled book stays on screen.
        BookListingActivity listing = Robolectric.buildActivity(BookListingActivity.class).setup().get();
        RecyclerView rows = listing.findViewById(R.id.rv_book);
        // Waits one second for the request to fail, since no server is running yet.
        Await.until(1000, () -> false);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("The Harbour Light", rowName(rows, 0));
        // The failed call left the timestamp at 0.
        assertEquals(0, PrefsStore.getInstance().getTimestamp(TimestampKey.LAST_LISTING_API_SUCCESS_TIMESTAMP));
        // Its analytics event has an empty origin, as no network info is known.
        List<Bundle> logged = ca.a(listing).h().logged;
        Bundle event = logged.get(logged.size() - 1);
        assertEquals("view_item_list", event.getString("_n"));
        // The origin is empty rather than null.
        assertEquals("", event.getString("origin"));

        try (MockWebServer server = new MockWebServer()) {
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    // Only /listing answers; every other path gets a 404, so any other call made
                    // during the start fails.
                    return request.getPath().equals("/listing")
                            ? new MockResponse().setBody(OTHER_BOOK) : new MockResponse().setResponseCode(404);
                }
            });
            server.start(8089);
            BookListingActivity refreshed = Robolectric.buildActivity(BookListingActivity.class).setup().get();
            RecyclerView newRows = refreshed.findViewById(R.id.rv_book);
            assertTrue(Await.until(5000, () -> newRows.getAdapter().getItemCount() == 2
                    && newRows.findViewHolderForAdapterPosition(1) != null));
            assertEquals("South", rowName(newRows, 1));
            assertTrue(PrefsStore.getInstance().getTimestamp(TimestampKey.LAST_LISTING_API_SUCCESS_TIMESTAMP) > 0);
            // The raw JSON is kept in Paper exactly as it was received.
            assertEquals(OTHER_BOOK, Paper.book().read("book-data-listing"));
        }
    }

    @Test
    public void aTappedRowOpensItsChapter() {
        BookListingActivity listing = Robolectric.buildActivity(BookListingActivity.class).setup().get();
        RecyclerView rows = listing.findViewById(R.id.rv_book);
        // Row 1 of the bundled book; its intent carries the chapter, so the detail built from that
        // intent shows the same chapter.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(listing).getNextStartedActivity();
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, opened).setup().get();
        assertEquals("Fog on the Water", ((TextView) detail.findViewById(R.id.tv_story_header)).getText().toString());
        assertEquals("A fishing boat is lost in the fog and follows the lantern home.",
                ((TextView) detail.findViewById(R.id.tv_chapter_content)).getText().toString());
    }

    @Test
    public void backShowsTheLoadedInterstitialOnceThenLeaves() {
        BookListingActivity listing = Robolectric.buildActivity(BookListingActivity.class).setup().get();
        listing.onBackPressed();
        // The first back only shows the interstitial, which is logged once, and the screen stays
        // open.
        assertFalse(listing.isFinishing());
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        listing.onBackPressed();
        // The second back leaves without showing the interstitial again.
        assertTrue(listing.isFinishing());
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
    }
}
