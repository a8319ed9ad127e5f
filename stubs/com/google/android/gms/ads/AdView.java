/* Stand-in for Google's AdView (no ad service here). */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdView extends BaseAdView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
