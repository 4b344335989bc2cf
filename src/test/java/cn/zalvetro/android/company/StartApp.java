/*
 * Boots the app inside Robolectric with native graphics through AppHarness, then dumps the screen
 * the launcher settles on. AppHarness starts the local AppServer, points the app at it and follows
 * the launcher. The single test then prints the activity class and every visible, non-empty text,
 * found by a depth-first walk of the decor view. It draws the decor view into a bitmap saved as
 * PNG, and finally stops the harness so its screens are destroyed and the server shut down.
 */
package cn.zalvetro.android.company;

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

/**
 * Starts the server stand-in and the app as Android does, from the manifest's launcher through
 * ZalvetroApplication, follows the screens it opens, then prints the current activity with its visible texts and
 * saves a picture of the screen (-Dscreen.png, default target/screen.png).
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHarness app = new AppHarness();
        System.out.println("Server stand-in at " + app.server.url() + " (SMS codes print as [SMS] lines)");
        Activity activity = app.launch();
        System.out.println("Current activity: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        File png = new File(System.getProperty("screen.png", "target/screen.png"));
        savePicture(root, png);
        System.out.println("Screen saved to " + png.getAbsolutePath());
        app.stop();
    }

    /**
     * A view that is not VISIBLE ends the walk for its whole subtree, so texts inside a GONE or
     * INVISIBLE container are never printed, even when the children themselves are marked visible.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void savePicture(View root, File png) throws Exception {
        // The decor view is measured with EXACTLY specs and laid out at a fixed 1080 by 1920
        // before drawing, so the picture has that size whatever size Robolectric gave the window.
        int width = 1080;
        int height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // getAbsoluteFile comes first so that a bare file name still yields a parent directory;
        // mkdirs returning false because the folder already exists is ignored.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
