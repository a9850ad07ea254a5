/*
 * Shared helpers for Robolectric screen tests. They make the device report OpenGL ES 2, follow the
 * activity one screen started into a fully set-up instance, poll for results that arrive off the
 * main thread, and draw a window into a PNG on disk. Tests call reportOpenGlEs2 before building an
 * editor, then use next and waitFor to move between screens, and capture to keep an image of each
 * step.
 */
package com.evronia.textonphoto.textart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helpers: starts the screen an activity started, as the system would, and draws a screen
 * into target/screens/<name>.png.
 */
public final class Screens {
    private Screens() {
    }

    /**
     * The editor's GPUImage needs a device that reports OpenGL ES 2; Robolectric's reports none.
     */
    public static void reportOpenGlEs2() {
        ConfigurationInfo info = new ConfigurationInfo();
        // 0x20000 puts major version 2 in the high 16 bits and minor version 0 in the low 16 bits,
        // the form reqGlEsVersion uses.
        info.reqGlEsVersion = 0x20000;
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setDeviceConfigurationInfo(info);
    }
    /**
     * Takes the intent that from started off the shadow's queue, so later calls see the next one.
     * It then builds that activity with the same intent and runs it through setup, so the extras
     * arrive as the system would pass them.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The null check comes first so getComponent is never read on a missing intent. The full
        // class name is compared, so a class with the same simple name in another package fails.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs what the new activity posted during its set-up before handing it back.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Idles the main looper until the condition holds, for replies that come from another thread.
     */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms, about five seconds. Each round idles the main looper
        // because a reply posted there from another thread runs only when the test idles it.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Checked again after the loop so a condition that turned true in the last round still
        // passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    public static File capture(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Measures with EXACTLY specs at the window's current size so draw uses the laid-out size.
        // A window with width or height 0 would make createBitmap throw.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result of mkdirs is ignored: an existing folder is fine, and a real failure shows up
        // when the stream opens. The path is relative to the test process's working directory.
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
