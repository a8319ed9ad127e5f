/*
 * Base activity that fetches an action's URL through AppState.request with no query params, and
 * moves both the answer and any failure onto its UI thread.
 */
package com.quavorix;

import android.app.Activity;

import api.AppState;
import api.ResponseListener;
import okhttp3.OkHttpClient;

/**
 * An activity that fetches from the APIs and hears the answers on its UI thread.
 */
public class BaseActivity extends Activity implements ResponseListener {
    /**
     * The same OkHttpClient instance as AppState's, so every activity shares one client.
     */
    protected final OkHttpClient client = AppState.getInstance().client;
    /** Hears the answer of the last fetchData */
    ResponseListener listener;

    /**
     * Requests the URL of the action; the body goes to the listener through ResultNotifier, a
     * failure through ErrorNotifier, both on the UI thread.
     */
    public void fetchData(int action, ResponseListener listener, OkHttpClient client) {
        // Overwritten by each call, so only the newest listener is kept.
        this.listener = listener;
        AppState.request(client, action, null,
                (done, body) -> runOnUiThread(new ResultNotifier(this, done, body)),
                e -> runOnUiThread(new ErrorNotifier(this, e)));
    }

    @Override
    public void onResult(int action, String result) {
    }
}
