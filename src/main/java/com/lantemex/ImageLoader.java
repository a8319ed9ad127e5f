/*
 * Shared loader that downloads an image on a two-thread pool, decodes it, then posts the result to
 * the main thread, where the view's ImageViewAction shows it or shows its error. A map from each
 * view to its pending action lets a new load into the same view cancel the older one. Each action
 * is dropped from that map once it has been delivered.
 */
package com.lantemex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from URLs into ImageViews: fetched and decoded off the main thread, shown on it.
 */
public final class ImageLoader {
    private static ImageLoader instance = null;

    final Context context;
    boolean indicatorsEnabled = false;
    private final ExecutorService fetcher = Executors.newFixedThreadPool(2);
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    /**
     * Weak keys let a discarded view leave the map; because an action holds its view only weakly,
     * the value never keeps its own key alive.
     */
    private final Map<ImageView, ImageViewAction> actions = new WeakHashMap<>();

    ImageLoader(Context context) {
        this.context = context;
    }

    public static synchronized ImageLoader with(Context context) {
        // The application context is kept, so the shared loader holds no activity; the context
        // passed on the first call is the one used.
        if (instance == null) instance = new ImageLoader(context.getApplicationContext());
        return instance;
    }

    /**
     * Loads url into target, showing errorResId if it can't be had; a load into the same view
     * cancels the one before it.
     */
    public void load(String url, ImageView target, int errorResId, Callback callback) {
        final ImageViewAction action = new ImageViewAction(this, target, new LoadRequest(url), 0, 0,
                errorResId, null, url, null, callback, false);
        ImageViewAction previous = actions.put(target, action);
        if (previous != null) {
            previous.cancel();
        }
        fetcher.execute(() -> {
            Bitmap bitmap = null;
            // A bad URL, a missing file or a failed read all land in the catch, and decodeStream
            // returns null for data it can't decode; in each case the result is null.
            try (InputStream in = new URL(action.data.url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException | RuntimeException e) {
                // shown as the error below
            }
            final Bitmap result = bitmap;
            // file: URLs count as DISK; everything else, including a null URL turned into "null"
            // by String.valueOf, counts as NETWORK.
            final LoadSource from = String.valueOf(action.data.url).startsWith("file:") ? LoadSource.DISK : LoadSource.NETWORK;
            mainThread.post(() -> {
                // A newer load into the same view set this flag, so this result is dropped without
                // calling either complete or error.
                if (action.cancelled) return;
                actions.values().remove(action);
                if (result != null) {
                    action.complete(result, from);
                } else {
                    action.error();
                }
            });
        });
    }
}
