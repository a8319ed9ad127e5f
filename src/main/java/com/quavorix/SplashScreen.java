/*
 * Shows a splash screen whose logo pulses in alpha from 1 to 0.5 and back over three seconds. A
 * LaunchListingTask posted with the same delay then opens the listing and closes the splash.
 */
package com.quavorix;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

@SuppressWarnings("all")
public class SplashScreen extends Activity {
    /**
     * Serves as both the animation length and the post delay, so the pulse ends just as the
     * listing opens.
     */
    private static int delayMillis = 3000;
    private TextView logo;
    private Handler handler;
    private Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_splash);
        logo = (TextView) findViewById(R.id.tv_vikram_betal);
        ObjectAnimator anim = ObjectAnimator.ofFloat(logo, "alpha", 1f, 0.5f, 1f);
        anim.setDuration(delayMillis);
        anim.start();
        runnable = new LaunchListingTask(this);
        handler = new Handler();
        handler.postDelayed(runnable, delayMillis);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending launch, so a splash destroyed before the delay ends does not start
        // the listing afterwards.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
