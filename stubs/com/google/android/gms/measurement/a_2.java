package com.google.android.gms.measurement;

/** Stand-in for Google's measurement constants (no served version fits). */
public final class a_2 {
    /** Event names reserved for the measurement service itself */
    public static final String[] a = {"ad_activeview", "ad_click", "ad_exposure", "ad_impression",
            "ad_query", "adunit_exposure", "app_clear_data", "app_exception", "app_remove",
            "app_update", "app_upgrade", "error", "first_open", "first_visit", "in_app_purchase",
            "notification_dismiss", "notification_foreground", "notification_open",
            "notification_receive", "os_update", "screen_view", "session_start", "user_engagement"};
}
