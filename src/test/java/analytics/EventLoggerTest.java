/*
 * Checks that EventLogger.logEvent passes valid event names on with the origin "app", and reports
 * bad names as error strings instead of logging them.
 */
package analytics;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.ca;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventLoggerTest {

    @Test
    public void logsValidEventsAndReportsBadNames() {
        ca service = ca.a(RuntimeEnvironment.getApplication());
        // Both lists are cleared first, so only the events from this loop are counted.
        service.h().logged.clear();
        service.i().errors.clear();
        // The name is 43 characters long, so its error holds the first 40 characters followed by
        // "...".
        String tooLong = "a_name_that_is_longer_than_forty_characters";
        for (String name : new String[] {"chapter_read", "1bad", "first_open", tooLong, "_iap"}) {
            EventLogger.logEvent(new Bundle(), name);
        }
        List<String> names = new ArrayList<>();
        for (Bundle event : service.h().logged) {
            names.add(event.getString("_o") + ":" + event.getString("_n"));
        }
        // Of the five names, only chapter_read and _iap are logged, and in the order they were
        // given.
        assertEquals(Arrays.asList("app:chapter_read", "app:_iap"), names);
        assertEquals(Arrays.asList("2 _ev=1bad", "13 _ev=first_open", "2 _ev=" + tooLong.substring(0, 40) + "..."),
                service.i().errors);
    }
}
