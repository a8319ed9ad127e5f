/*
 * Static helper, never instantiated, that shows a decoded bitmap in an ImageView with an optional
 * fade and a colour behind it marking its source.
 */
package com.lantemex;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Puts a loaded bitmap into its view
 */
final class BitmapDisplay {
    static final int FADE_MILLIS = 200;

    private BitmapDisplay() {
    }

    /** Fades the bitmap in unless noFade; with indicators enabled the background tells its source */
    static void setBitmap(ImageView target, Context context, Bitmap bitmap, LoadSource from,
                          boolean noFade, boolean indicatorsEnabled) {
        target.setImageBitmap(bitmap);
        if (indicatorsEnabled) {
            target.setBackgroundColor(from.indicatorColor);
        }
        if (!noFade) {
            // Alpha starts at 0 and animates to 1 over FADE_MILLIS, which is 200 ms.
            target.setAlpha(0f);
            target.animate().alpha(1f).setDuration(FADE_MILLIS);
        }
    }
}
