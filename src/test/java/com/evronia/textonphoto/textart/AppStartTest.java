package com.evronia.textonphoto.textart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.evronia.textonphoto.textart.activity.MainActivity;
import com.evronia.textonphoto.textart.activity.SplashActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The app's start, as the README's start command runs it: with the stand-in servers up, the splash
 * copies the ornament folders, its countdown runs out and, with no app-open ad loaded, the main
 * screen opens and fills its strip from the promotion server. Each screen shown is drawn to
 * target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void splashCopiesTheOrnamentFoldersAndOpensTheMainScreen() throws Exception {
        StubServer.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The same four folders SplashActivity copies.
        for (String folder : new String[] {"line", "border", "sticker", "typhography"}) {
            String[] copied = new File(splash.getFilesDir(), folder).list();
            assertTrue(folder, copied != null && copied.length > 0);
        }
        Screens.capture(splash, "1-splash");

        // Three seconds matches the splash's 3000 ms countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = Screens.next(splash, MainActivity.class);

        MyApplication.AppOpenAdManager ads = ((MyApplication) splash.getApplication()).appOpenAdManager;
        // No app-open ad is loaded, so none is showing and the countdown goes straight to
        // MainActivity.
        assertFalse(ads.isShowingAd);
        assertEquals(null, ads.appOpenAd);
        // The strip's adapter is set only after the promotion server answers, so the test waits
        // for it.
        Screens.waitFor(() -> main.adRecyclerView.getAdapter() != null);
        assertTrue(Screens.capture(main, "2-main").length() > 0);
    }

    @Test
    public void aLineThatCannotBeWrittenIsSkippedAndTheOthersAreCopied() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // a folder, with a file in it, where the first line's file should go
        assertTrue(new File(context.getFilesDir(), "line/line_1.png/kept").mkdirs());
        // line/line_1.png is a folder here, so that file cannot be written during the copy.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The other lines are still copied byte for byte.
        for (String name : new String[] {"line_2.png", "line_3.png"}) {
            try (InputStream asset = splash.getAssets().open("line/" + name)) {
                assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(new File(splash.getFilesDir(), "line/" + name).toPath()));
            }
        }
        // The failure in "line" does not stop the later folders.
        assertTrue(new File(splash.getFilesDir(), "sticker").list().length > 0);
    }
}
