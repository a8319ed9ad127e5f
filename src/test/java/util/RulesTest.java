/*
 * Robolectric tests covering four things: that GsonHelper turns the shared BOOK JSON into a Book,
 * that a Book keeps its fields through an Android Parcel, that AppLog.tagFor shortens class names
 * into log tags, and when AppUtils.isCacheExpired reports an expired cache. The cache test works
 * on the PrefsStore singleton and the Robolectric connectivity shadow, and each of its assertions
 * depends on the timestamps set before it, so its steps must stay in order.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Parcel;

import com.quavorix.BookListingActivity;

import java.util.Date;

import model.Book;
import model.Chapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * A book holding one chapter with every chapter field set; the first two tests both read it.
     */
    static final String BOOK = "{\"book_name\":\"B\",\"chapter\":[{\"id\":7,\"chapter_name\":\"One\","
            + "\"image_url\":\"u\",\"chapter_summary\":\"S\",\"chapter_desc\":\"D\",\"extra_info\":\"E\"}]}";

    @Test
    public void fromJsonParsesAWholeBookAndGivesNullForAnythingElse() {
        GsonHelper gson = GsonHelper.getInstance();
        Book book = gson.fromJson(BOOK, Book.class);
        assertEquals("B", book.getBookName());
        assertEquals("One", book.getChapter().get(0).getChapterName());
        assertEquals(Integer.valueOf(7), book.getChapter().get(0).getId());
        // None of these inputs makes fromJson throw: a null string, truncated JSON, a complete
        // object followed by more content, and an array where an object is expected all give null.
        assertNull(gson.fromJson(null, Book.class));
        assertNull(gson.fromJson("{\"book_name\":", Book.class));
        assertNull(gson.fromJson(BOOK + " {}", Book.class));
        assertNull(gson.fromJson("[1]", Book.class));
    }

    @Test
    public void aBookSurvivesTheParcelRoundTripFieldForField() {
        Book book = GsonHelper.getInstance().fromJson(BOOK, Book.class);
        // The extra chapter has no fields set, so the round trip is also checked for absent
        // values, such as the id coming back as null.
        book.getChapter().add(new Chapter());
        Parcel parcel = Parcel.obtain();
        book.writeToParcel(parcel, 0);
        // Reading starts at the current position, which after writing is the end, so it must be
        // rewound to 0 first.
        parcel.setDataPosition(0);
        Book copy = Book.CREATOR.createFromParcel(parcel);
        Chapter chapter = copy.getChapter().get(0);
        assertEquals("B", copy.getBookName());
        assertEquals(Integer.valueOf(7), chapter.getId());
        // The expected string joins image URL, name, summary, description and extra info in that
        // order, so one assertion covers all five string fields.
        assertEquals("u One S D E", chapter.getImage_url() + " " + chapter.getChapterName() + " "
                + chapter.getChapterSummary() + " " + chapter.getChapterDesc() + " " + chapter.getExtraInfo());
        assertNull(copy.getChapter().get(1).getId());
    }

    @Test
    public void logTagsAreCutToFitTwentyThreeCharacters() {
        // The prefix plus BookListingActivity is exactly 23 characters and is kept whole. The
        // prefix plus ShadowConnectivityManager would be 29 characters and is expected as the
        // 22-character form on the next line.
        assertEquals("mmt_BookListingActivity", AppLog.tagFor(BookListingActivity.class));
        assertEquals("mmt_ShadowConnectivity", AppLog.tagFor(ShadowConnectivityManager.class));
    }

    @Test
    public void theCacheExpiresAfterADayAndAHalfAndOnlyOnline() {
        PrefsStore prefs = PrefsStore.getInstance();
        long hour = 3600 * 1000L;
        // A stamp of 0 lies decades back, so type 1 is expired.
        prefs.setTimestamp(TimestampKey.LAST_LISTING_API_SUCCESS_TIMESTAMP, 0);
        assertTrue(AppUtils.isCacheExpired(1));
        // A type 1 stamp 35 hours old is under the day-and-a-half limit, so it is fresh.
        prefs.setTimestamp(TimestampKey.LAST_LISTING_API_SUCCESS_TIMESTAMP, new Date().getTime() - 35 * hour);
        assertFalse(AppUtils.isCacheExpired(1));
        // Type 2 reads its own key. A stamp just past 36 hours old is expired even while type 1 is
        // fresh.
        prefs.setTimestamp(TimestampKey.LAST_NETWORK_INFO_API_SUCCESS_TIMESTAMP, new Date().getTime() - 36 * hour);
        assertTrue(AppUtils.isCacheExpired(2));
        // A type 1 stamp 37 hours in the future also counts as expired.
        prefs.setTimestamp(TimestampKey.LAST_LISTING_API_SUCCESS_TIMESTAMP, new Date().getTime() + 37 * hour);
        assertTrue(AppUtils.isCacheExpired(1));
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the 36-hour-old type 2 stamp is not reported expired.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(AppUtils.isCacheExpired(2));
    }
}
