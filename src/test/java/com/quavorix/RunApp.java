/*
 * Starts ApiServer, then launches the app from its launcher intent under Robolectric. It follows
 * the splash to the activity that the splash starts, and prints each screen's visible views as an
 * indented tree of text, image sizes and ad placeholders. Both screens are built by start() from
 * the intents the app itself produces.
 */
package com.quavorix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import apiserver.ApiServer;

import com.google.android.gms.ads.BaseAdView;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The app's start on this machine (the README's run command, not a test): the API stand-in comes
 * up, then the app runs under Robolectric as Android would run it, from the manifest's Application
 * and launcher activity, with the main looper in real time; what each screen shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    private static HttpServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        // The port comes from the api.port system property, and defaults to 8089 when that is
        // unset.
        api = ApiServer.start(Integer.getInteger("api.port", 8089));
    }

    @AfterClass
    public static void stopApi() {
        // Stops the server at once, with a delay of 0 seconds.
        api.stop(0);
    }

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Frames come with the clock, which Await moves in real time
        ShadowChoreographer.setPaused(true);
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show(splash);
        // peek leaves the intent in place, so getNextStartedActivity can take it on the next line.
        Await.until(10000, () -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity listing = start(shadowOf(splash).getNextStartedActivity());
        // Gives the listing three seconds for its requests and images to arrive before printing.
        Await.until(3000, () -> false);
        show(listing);
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        // Loads the activity class by the component's name; asSubclass throws ClassCastException
        // if the class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        show(screen.getWindow().getDecorView(), "");
    }

    static void show(View view, String indent) {
        // An invisible view is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            BitmapDrawable image = (BitmapDrawable) ((ImageView) view).getDrawable();
            System.out.println(indent + (image == null ? "[no image]"
                    : "[image " + image.getBitmap().getWidth() + "x" + image.getBitmap().getHeight() + "]"));
        } else if (view instanceof BaseAdView) {
            System.out.println(indent + "[ad: " + view.getClass().getSimpleName() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children of a RecyclerView get "  row: " appended to the indent, so a row's
                // chapter name prints after that prefix, and deeper views inside the row keep it.
                show(((ViewGroup) view).getChildAt(i), view instanceof RecyclerView ? indent + "  row: " : indent);
            }
        }
    }
}
