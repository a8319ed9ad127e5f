/*
 * Runnable posted by SplashScreen after its delay. It opens BookListingActivity and finishes the
 * splash so that back does not return to it.
 */
package com.quavorix;

import android.content.Intent;

final class LaunchListingTask implements Runnable {
    final SplashScreen splash;

    LaunchListingTask(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
        Intent listingIntent = new Intent(splash, BookListingActivity.class);
        splash.startActivity(listingIntent);
        splash.finish();
    }
}
