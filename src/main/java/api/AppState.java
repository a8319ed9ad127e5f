/*
 * Holds the one OkHttpClient, the latest network info and its query params, all reached through
 * getInstance(). request() builds the action's URL from the api_urls array, adds the params as
 * query parameters and enqueues the call. The answer comes back on OkHttp's thread, either to a
 * ResponseListener or to an IOException consumer. callApi uses the shared client and logs
 * failures. As its own listener, AppState keeps the network info (action 2) in memory and in Paper
 * under "network-info-data", then records the time of that success in PrefsStore.
 */
package api;

import com.quavorix.R;

import io.paperdb.Paper;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import model.NetworkDTO;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import util.AppLog;
import util.AppUtils;
import util.GsonHelper;
import util.PrefsStore;
import util.TimestampKey;

/**
 * The application's state shared between screens, and the one path by which it calls the APIs
 * (action 1 the listing, action 2 the network info).
 */
public class AppState implements ResponseListener {
    private static final String TAG = AppLog.tagFor(AppState.class);

    /**
     * Created lazily by getInstance, which is synchronized so that two threads never create two
     * instances.
     */
    private static AppState instance = null;

    public final OkHttpClient client = new OkHttpClient();
    public NetworkDTO networkInfoData;
    /** Sent as query parameters with the network info call */
    public final Map<String, String> requestParams = new HashMap<>();

    public static synchronized AppState getInstance() {
        if (instance == null) instance = new AppState();
        return instance;
    }

    /**
     * Requests the URL of the action (the api_urls setting) with the params as its query, and hands
     * the body of a successful answer to listener, anything else to onError, both on OkHttp's thread.
     */
    public static void request(OkHttpClient client, final int action, Map<String, String> params,
                               final ResponseListener listener, final Consumer<IOException> onError) {
        String[] urls = AppUtils.getContext().getResources().getStringArray(R.array.api_urls);
        // Actions count from 1, so action 1 reads index 0 and action 2 reads index 1; an action
        // outside 1..length throws ArrayIndexOutOfBoundsException before any call is made.
        HttpUrl.Builder url = HttpUrl.get(urls[action - 1]).newBuilder();
        // With null params the configured URL is used unchanged.
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        client.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onError.accept(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the non-2xx case
                // thrown just below.
                try (ResponseBody body = response.body()) {
                    // A 404, for example, becomes an IOException naming the code and the URL, and
                    // it reaches onError instead of the listener.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " from " + call.request().url());
                    }
                    listener.onResult(action, body.string());
                } catch (IOException e) {
                    onError.accept(e);
                }
            }
        });
    }

    public void callApi(final int action, ResponseListener listener, Map<String, String> params) {
        request(client, action, params, listener,
                e -> AppLog.error(TAG, "API call " + action + " failed: " + e, e));
    }

    /**
     * Action 2, the network info: kept here, in Paper and with the time of its success.
     */
    @Override
    public void onResult(int action, String result) {
        // Other actions are ignored here. The data is stored before the timestamp is written, so a
        // set timestamp always follows a completed write.
        if (action == 2) {
            networkInfoData = GsonHelper.getInstance().fromJson(result, NetworkDTO.class);
            Paper.book().write("network-info-data", networkInfoData);
            PrefsStore.getInstance().setTimestamp(TimestampKey.LAST_NETWORK_INFO_API_SUCCESS_TIMESTAMP, new Date().getTime());
        }
    }
}
