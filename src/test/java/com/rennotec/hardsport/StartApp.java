/*
 * Launches MainActivity under Robolectric with native graphics and lets queued main-looper work
 * run. It then draws the window's decor view into a bitmap and saves that bitmap as a PNG in the
 * target folder.
 */
package com.rennotec.hardsport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.rennotec.hardsport.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The README's start command: opens the launcher under Robolectric and writes target/MainActivity.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling first runs the work posted during startup, so that work is in the views before
        // they are drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor's current size, and createBitmap throws if either side is
        // zero or less.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/MainActivity.png")) {
            // PNG is lossless, so the quality of 100 is ignored. The target folder must already
            // exist, or FileOutputStream throws FileNotFoundException; try-with-resources closes
            // the file even when compress fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
