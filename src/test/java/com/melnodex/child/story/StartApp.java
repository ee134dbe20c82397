/*
 * A manual run, not a check: it asserts nothing and only reports. Host settings are applied first,
 * then the chosen activity is built. The main looper is idled repeatedly so replies reach the
 * views. The laid-out decor view is then drawn into a bitmap and saved, and printTexts walks the
 * view tree depth-first to list what the screen shows.
 */
package com.melnodex.child.story;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the server stand-in, then the launcher activity under Robolectric with the manifest's
 * App; writes target/start-screen.png and prints the texts on screen.
 * mvn test -Dtest=StartApp [-Dstart.activity=... -Dstart.qualifiers=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends StandInTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Host configuration: Robolectric's MediaPlayer plays every data source for a minute.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // An empty value keeps Robolectric's default configuration; qualifiers are set before the
        // activity is built so its resources follow them.
        String qualifiers = System.getProperty("start.qualifiers", "");
        if (!qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        // The cast is unchecked, so a class that isn't an Activity is caught only when it is
        // built.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(
                System.getProperty("start.activity", "com.melnodex.child.story.ui.activity.MainActivity"));
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // is laid out and has a size to draw at.
        Activity activity = Robolectric.buildActivity(cls).setup().get();
        // The first answers of the stand-in arrive on other threads; let them reach the screen.
        for (int i = 0; i < 40; i++) {
            // Forty rounds of 100 ms give replies about 4 s to arrive.
            ShadowLooper.shadowMainLooper().idle();
            Thread.sleep(100);
        }
        View decor = activity.getWindow().getDecorView();
        // Sized to the laid-out decor; NATIVE graphics mode makes draw render real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        System.out.println("Texts on screen:");
        printTexts(decor);
    }

    /**
     * A view that isn't VISIBLE is skipped along with its whole subtree; empty TextViews print
     * nothing, and children are visited in index order.
     */
    private static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                printTexts(g.getChildAt(i));
            }
        }
    }
}
