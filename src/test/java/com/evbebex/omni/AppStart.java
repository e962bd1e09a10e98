/*
 * Starts the app through the launcher under Robolectric with native graphics. It then saves a PNG
 * of the landing screen's decor view and an indented text tree of its views. The directions server
 * is stopped in finally, so a failure while drawing or writing still shuts it down.
 */
package com.evbebex.omni;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * The start command of the README (not a test of its own): starts the app as Android would and writes what the
 * launcher shows to target/start/landing.png and target/start/landing.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost.prepare();
        try {
            Activity landing = AppHost.start();
            File dir = new File("target/start");
            // mkdirs returns false when the folder already exists; the result is ignored, and a
            // real failure surfaces when the output stream is opened.
            dir.mkdirs();
            View root = landing.getWindow().getDecorView();
            // Uses the decor view's laid-out size after setup(); a zero width or height would make
            // createBitmap throw IllegalArgumentException.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, "landing.png"))) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            try (PrintWriter out = new PrintWriter(new File(dir, "landing.txt"))) {
                dump(root, "", out);
            }
        } finally {
            AppHost.stop();
        }
    }

    /**
     * Depth-first, parent before children: each line gives the class's simple name, then
     * #entry-name when the view has an id and the quoted text for a TextView. Each level down adds
     * two spaces of indent.
     */
    private static void dump(View view, String indent, PrintWriter out) {
        out.println(indent + view.getClass().getSimpleName()
                + (view.getId() != View.NO_ID ? " #" + view.getResources().getResourceEntryName(view.getId()) : "")
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
