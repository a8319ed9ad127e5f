/*
 * Test helper that polls a condition while moving the paused main looper forward, so that work
 * posted from other threads gets run.
 */
package com.quavorix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper in real time, so that answers from other threads arrive. */
public final class Await {
    /** For at most millis, until done holds; returns whether it does */
    public static boolean until(long millis, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // The real sleep lets background threads make progress; idleFor then runs the
            // main-thread tasks due within the next 20 ms of looper time.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // With a condition that is never true, until(300, ...) simply waits about 300 ms and
        // returns false.
        return done.getAsBoolean();
    }
}
