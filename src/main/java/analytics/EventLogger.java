/*
 * Logs an event tag with its parameter bundle through an AppMeasurement taken from the
 * FirebaseAnalytics object built from the application context. Unless the tag is "_iap", it first
 * passes through three checks. A failing tag is reported with a nonzero code under "_ev" and never
 * reaches the logger.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.AppMeasurement;
import com.google.android.gms.measurement.internal.aj;
import com.google.android.gms.measurement.internal.am;
import com.google.android.gms.measurement.internal.ca;
import com.google.android.gms.measurement.internal.e_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import util.AppUtils;

public final class EventLogger {
  //firebase analytics
  private static FirebaseAnalytics analytics;

  /**
   * Logs an app event with the given parameters through the measurement service.
   * Invalid event names are reported with an error code instead of being logged.
   */
  public static void logEvent(Bundle params, String eventTag) {
    // This overwrites the shared static field on every call, and AppUtils.getContext works only
    // after AppUtils.onCreate has set the application.
    analytics = ca.a(AppUtils.getContext()).i;
    AppMeasurement appMeasurement = analytics.a.f;
    am.N();
    if (!"_iap".equals(eventTag)) {
      aj handler = appMeasurement.a.i();
      // The code stays 2 when the first check fails, becomes 13 when only the second fails, and
      // becomes 0 only when all three pass; a tag passing the first two but failing the third
      // stays at 2.
      int i = 2;
      if (handler.a("event", eventTag)) {
        if (!handler.a("event", com.google.android.gms.measurement.a_2.a, eventTag)) {
          i = 13;
        } else {
          if (handler.a("event", am.c(), eventTag)) {
            i = 0;
          }
        }
      }
      if (i != 0) {
        appMeasurement.a.i();
        String eventName = aj.a(eventTag, am.c(), true);
        appMeasurement.a.i().a(i, "_ev", eventName);
        return;
      }
    }
    e_2 logger = appMeasurement.a.h();
    logger.g();
    logger.a("app", eventTag, params, logger.a == null || aj.f(eventTag), true);
  }
}
