package com.cytadex.videodownloader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import com.cytadex.videodownloader.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;


/**
 * The start command (see README): launches the real MainActivity from its launcher intent under
 * Robolectric, with the stand-in server for the outside hosts, walks the screens a user reaches
 * and writes a PNG of each to target/screens/ (one walk per part of the app, each PNG named
 * <walk>-<step>-<screen>). Not a test: surefire runs it only when asked (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {
    @Before
    public void standIn() {
        TestApp.standIn();
    }

    /** A first start: the splash and the screens that follow it. */
    @Test
    public void firstRun() throws IOException {
        try (ActivityController<MainActivity> controller = TestApp.launch()) {
            MainActivity activity = controller.get();
            snap(activity, "1-01-splash");
            leave(activity, R.id.splashFragment);
            snap(activity, "1-02-" + destinationName(activity));
        }
    }

    // (more walks above this line)

    /** Runs the clock until the screen with this id is left (drawing slows the splash's steps). */
    static void leave(MainActivity activity, int destinationId) {
        for (int s = 0; s < 60 && TestApp.nav(activity).getCurrentDestination().getId() == destinationId; s++) {
            TestApp.advance(Duration.ofSeconds(1));
        }
    }

    static String destinationName(MainActivity activity) {
        return activity.getResources().getResourceEntryName(TestApp.nav(activity).getCurrentDestination().getId());
    }

    /** Draws the activity's window into target/screens/<name>.png. */
    static void snap(Activity activity, String name) throws IOException {
        TestApp.idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File(System.getProperty("screens.dir", "target/screens")).mkdirs();
        File file = new File(new File(System.getProperty("screens.dir", "target/screens")), name + ".png");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen: " + file);
    }
}
