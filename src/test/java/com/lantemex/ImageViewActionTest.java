/*
 * Drives ImageLoader against local files in four steps: a good load, a failed load, a load
 * replaced by another into the same view, and an action whose target is gone. Results are posted
 * to the main looper, so each step waits through Await until they are delivered.
 */
package com.lantemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.quavorix.Await;
import com.quavorix.R;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageViewActionTest {
    /**
     * A file: URL, so the loader marks the result as coming from DISK.
     */
    static final String IMAGE = new File("stubs/apiserver/images/chapter.png").toURI().toString();
    static final String MISSING = new File("no-such-image.png").toURI().toString();

    @Test
    public void loadsFailsCancelsAndLeavesAGoneTargetAlone() throws Exception {
        ImageLoader loader = new ImageLoader(RuntimeEnvironment.getApplication());
        AtomicInteger errors = new AtomicInteger();

        ImageView loaded = new ImageView(loader.context);
        loader.load(IMAGE, loaded, R.drawable.chapter_placeholder, errors::incrementAndGet);
        assertTrue(Await.until(5000, () -> loaded.getDrawable() != null));
        // The stub image is 64 pixels wide.
        assertEquals(64, ((BitmapDrawable) loaded.getDrawable()).getBitmap().getWidth());

        ImageView failed = new ImageView(loader.context);
        // Opening the missing file fails, so the callback runs once and the placeholder resource
        // is shown.
        loader.load(MISSING, failed, R.drawable.chapter_placeholder, errors::incrementAndGet);
        assertTrue(Await.until(5000, () -> errors.get() == 1));
        assertEquals(R.drawable.chapter_placeholder, shadowOf(failed.getDrawable()).getCreatedFromResId());

        // The second load into a view cancels the first: its error reaches no one.
        ImageView reused = new ImageView(loader.context);
        loader.load(MISSING, reused, R.drawable.chapter_placeholder, errors::incrementAndGet);
        // Posted results run only when Await idles the main looper, so the first load's error
        // can't be delivered before this load cancels it.
        loader.load(IMAGE, reused, R.drawable.chapter_placeholder, null);
        assertTrue(Await.until(5000, () -> reused.getDrawable() != null));
        // Waits a further 300 ms, so that a late error would already have been counted.
        Await.until(300, () -> false);
        assertEquals(1, errors.get());
        assertTrue(reused.getDrawable() instanceof BitmapDrawable);

        ImageViewAction gone = new ImageViewAction(loader, new ImageView(loader.context), new LoadRequest(IMAGE),
                0, 0, R.drawable.chapter_placeholder, null, IMAGE, null, errors::incrementAndGet, false);
        // Clearing the weak reference acts as a view that has been collected; after that, neither
        // error nor complete reaches the callback, and neither one throws.
        gone.target.clear();
        gone.error();
        gone.complete(((BitmapDrawable) loaded.getDrawable()).getBitmap(), LoadSource.DISK);
        assertEquals(1, errors.get());
    }
}
