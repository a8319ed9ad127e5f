/*
 * Applies the outcome of an image load to an ImageView reached through the base action's target
 * reference. A bitmap is drawn through BitmapDisplay. A failure shows the error resource or
 * drawable and then notifies the callback. Cancelling drops the callback.
 */
package com.lantemex;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

final class ImageViewAction extends ImageAction<ImageView> {

    /**
     * Optional, and nulled by cancel, so a cancelled action no longer reports errors to it.
     */
    Callback callback;

    ImageViewAction(ImageLoader loader, ImageView target, LoadRequest data,
                    int memoryPolicy, int networkPolicy, int errorResId, Drawable errorDrawable, String key, Object tag,
                    Callback callback, boolean noFade) {
        super(loader, target, data, memoryPolicy, networkPolicy, errorResId, errorDrawable, key, tag, noFade);
        this.callback = callback;
    }

    @Override
    public final void complete(Bitmap result, LoadSource from) {
        if (result == null) {
            throw new AssertionError(
                    String.format("Attempted to complete action with no result!\n%s", this));
        }

        ImageView target = this.target.get();
        // The target reference can come back empty, and then the result or error is dropped
        // without touching any view.
        if (target == null) {
            return;
        }

        BitmapDisplay.setBitmap(target, loader.context, result, from, noFade, loader.indicatorsEnabled);
    }

    @Override
    public final void error() {
        ImageView target = this.target.get();
        if (target == null) {
            return;
        }
        // errorResId wins over errorDrawable; with neither set, the view keeps whatever image it
        // already had.
        if (errorResId != 0) {
            target.setImageResource(errorResId);
        } else if (errorDrawable != null) {
            target.setImageDrawable(errorDrawable);
        }

        if (callback != null) {
            callback.error();
        }
    }

    @Override
    final void cancel() {
        super.cancel();
        if (callback != null) {
            callback = null;
        }
    }
}
