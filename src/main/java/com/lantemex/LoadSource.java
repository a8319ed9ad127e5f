/*
 * Marks where a bitmap came from; BitmapDisplay paints indicatorColor as the background, blue for
 * DISK and red for NETWORK.
 */
package com.lantemex;

import android.graphics.Color;

/**
 * Where a bitmap came from, with the colour that marks it when indicators are enabled
 */
public enum LoadSource {
    DISK(Color.BLUE), NETWORK(Color.RED);

    final int indicatorColor;

    LoadSource(int indicatorColor) {
        this.indicatorColor = indicatorColor;
    }
}
