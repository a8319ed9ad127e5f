/* Stand-in for Google's NativeExpressAdView (no ad service here). */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class NativeExpressAdView extends BaseAdView {
    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
