/*
 * Runs the application's onCreate against a MockWebServer that answers /json with partial network
 * info. It checks that the info is fetched once, kept both in memory and in Paper, not fetched
 * again while Paper holds it, and sent as the origin of the listing's analytics event.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import api.AppState;

import com.google.android.gms.measurement.internal.ca;
import com.quavorix.Await;
import com.quavorix.BookListingActivity;

import io.paperdb.Paper;

import java.util.List;

import model.NetworkDTO;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theStartFetchesAndKeepsTheNetworkInfo() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    // Only city, isp, query, lat, lon and as are given, so every other NetworkDTO
                    // field stays null.
                    return request.getPath().equals("/json") ? new MockResponse().setBody(
                            "{\"city\":\"Testville\",\"isp\":\"Test Net\",\"query\":\"127.0.0.1\",\"lat\":1.5,\"lon\":2.5,\"as\":\"AS1 Test\"}")
                            : new MockResponse().setResponseCode(404);
                }
            });
            server.start(8089);
            // The test's application is AppUtils, so its onCreate can be called again directly.
            AppUtils app = (AppUtils) RuntimeEnvironment.getApplication();
            PrefsStore prefs = PrefsStore.getInstance();
            prefs.setTimestamp(TimestampKey.LAST_NETWORK_INFO_API_SUCCESS_TIMESTAMP, 0);
            app.onCreate();
            // The timestamp turns nonzero only after the answer has been parsed and stored.
            assertTrue(Await.until(5000, () -> prefs.getTimestamp(TimestampKey.LAST_NETWORK_INFO_API_SUCCESS_TIMESTAMP) > 0));
            assertEquals("Testville", AppState.getInstance().networkInfoData.getCity());
            assertEquals("Test Net", Paper.book().<NetworkDTO>read("network-info-data").getIsp());

            // With the network info in Paper, a start makes no call even when the cache has expired.
            int calls = server.getRequestCount();
            prefs.setTimestamp(TimestampKey.LAST_NETWORK_INFO_API_SUCCESS_TIMESTAMP, 0);
            app.onCreate();
            Await.until(500, () -> false);
            assertEquals(calls, server.getRequestCount());

            Robolectric.buildActivity(BookListingActivity.class).setup();
            List<Bundle> logged = ca.a(app).h().logged;
            // Each field appears as name:value joined by "|", with absent fields shown as "null";
            // query appears as ip, as appears as provider, and lat and lon appear together as
            // "1.5,2.5".
            assertEquals("city:Testville|isp:Test Net|countryCode:null|country:null|ip:127.0.0.1|region:null"
                    + "|regionName:null|timeZone:null|org:null|latLong:1.5,2.5|provider:AS1 Test",
                    logged.get(logged.size() - 1).getString("origin"));
        }
    }
}
