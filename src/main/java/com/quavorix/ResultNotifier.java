/*
 * Runnable that hands an action code and its response string to the activity's listener by calling
 * onResult when run.
 */
package com.quavorix;

final class ResultNotifier implements Runnable {

    final BaseActivity activity;
    final int action;
    final String result;

    ResultNotifier(BaseActivity activity, int action, String result) {
        this.activity = activity;
        this.action = action;
        this.result = result;
    }

    @Override
    public final void run() {
        activity.listener.onResult(action, result);
    }
}
