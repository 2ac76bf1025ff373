/*
 * Runs as a single test; NATIVE graphics mode lets the decor view really draw into the bitmap, so
 * the saved image shows what the screen would.
 */
package com.lanvalin.alienringtonev2;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in its host, Robolectric: launches MainActivity with the shipped assets, prints
 * the title of each row on the screen and saves the screen as target/screen.png. Not part of the
 * test run; start it with mvn -B test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending layout work so the list has rows to print and the window has a size to
        // draw.
        shadowOf(getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.rvRingtone);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.txtRingtone)).getText());
        }

        View screen = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this needs the window laid out by the
        // idle above.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or opening the file throws; PNG is lossless, so the quality of 100 is ignored.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
