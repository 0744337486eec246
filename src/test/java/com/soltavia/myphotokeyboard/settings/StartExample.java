/*
 * Opens the launcher activity under Robolectric with native graphics, draws its window's decor
 * view into a bitmap of the same size, and writes that bitmap as a PNG to target/start.png.
 */
package com.soltavia.myphotokeyboard.settings;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The README's start: launches the app's launcher screen and writes its picture to target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws Exception {
        View screen = Robolectric.setupActivity(OnlineThemesActivity.class).getWindow().getDecorView();
        // After setupActivity the decor view has its laid-out size; createBitmap throws if the
        // width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
