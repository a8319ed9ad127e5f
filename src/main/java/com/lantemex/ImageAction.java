/*
 * Base of a single image load. It keeps the loader, the request, the error image and the fade
 * choice, and holds its target only weakly, so a pending load does not keep a view alive.
 * Subclasses define complete and error. ImageLoader marks an action through cancel() and then
 * never delivers its result.
 */
package com.lantemex;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

/**
 * One load of a request into a target, which is held by a weak reference; a cancelled action is
 * not completed.
 */
abstract class ImageAction<T> {
    final ImageLoader loader;
    final WeakReference<T> target;
    final LoadRequest data;
    final int errorResId;
    final Drawable errorDrawable;
    final boolean noFade;
    /**
     * Written by cancel(), and read by ImageLoader before it delivers a result.
     */
    boolean cancelled;

    ImageAction(ImageLoader loader, T target, LoadRequest data, int memoryPolicy, int networkPolicy,
                int errorResId, Drawable errorDrawable, String key, Object tag, boolean noFade) {
        this.loader = loader;
        this.target = new WeakReference<>(target);
        this.data = data;
        this.errorResId = errorResId;
        this.errorDrawable = errorDrawable;
        this.noFade = noFade;
    }

    abstract void complete(Bitmap result, LoadSource from);

    abstract void error();

    void cancel() {
        cancelled = true;
    }
}
