/*
 * Runnable that pairs an activity with an IOException; running it looks up the activity's current
 * listener.
 */
package com.quavorix;

import java.io.IOException;

import api.ResponseListener;

final class ErrorNotifier implements Runnable {

    final BaseActivity activity;
    final IOException exception;

    ErrorNotifier(BaseActivity activity, IOException exception) {
        this.activity = activity;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // the error is not passed on to the listener
        ResponseListener listener = activity.listener;
    }
}
