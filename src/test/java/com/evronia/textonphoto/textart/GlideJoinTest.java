/*
 * Checks under Robolectric that Glide, configured through the app's generated module, hands out an
 * AppRequestManager for an activity. It also checks that a load of a file path through that
 * manager ends in the ImageView. The test writes a small PNG with javax.imageio, records success
 * or failure through a RequestListener, and pumps the main looper until a latch drops. It then
 * asserts the decoded drawable kept the file's size and is the one the view shows.
 */
package com.evronia.textonphoto.textart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.model.AppRequestManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Glide finds the app's GeneratedAppGlideModuleImpl, hands out an AppRequestManager, and a load
 * of a local PNG through it reaches the ImageView.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlideJoinTest {
    /**
     * Gives each test a fresh folder that JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Glide keeps a process-wide singleton; tearing it down stops the next test from reusing
        // this test's instance and executors.
        Glide.tearDown();
    }

    @Test
    public void withActivityIsAppRequestManagerAndLoadsLocalFile() throws Exception {
        // A plain Activity supplies the context for Glide.with and a window for the ImageView.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        RequestManager requests = Glide.with(activity);
        assertTrue(requests instanceof AppRequestManager);

        // a small real PNG, 6x4 pixels, red
        File png = temp.newFile("dot.png");
        // Every pixel is set to 0xFFFF0000: alpha FF and red FF, so the image is opaque red.
        BufferedImage image = new BufferedImage(6, 4, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 6; x++) {
            for (int y = 0; y < 4; y++) {
                image.setRGB(x, y, 0xFFFF0000);
            }
        }
        // ImageIO.write returns false when no PNG writer is found, so this guards that a real file
        // exists.
        assertTrue(ImageIO.write(image, "png", png));

        ImageView imageView = new ImageView(activity);
        // Fixed 6×4 layout parameters give the view a definite size for Glide's target to load at.
        activity.setContentView(imageView, new ViewGroup.LayoutParams(6, 4));

        // Either callback counts the latch down once; the one-element arrays carry results out,
        // because the anonymous class can only capture effectively final locals.
        CountDownLatch done = new CountDownLatch(1);
        GlideException[] failure = new GlideException[1];
        Drawable[] loaded = new Drawable[1];
        RequestListener<Drawable> listener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                failure[0] = e;
                done.countDown();
                // Returning false leaves Glide's default handling in place: on success it sets the
                // drawable on the target, which assertSame checks below.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loaded[0] = resource;
                done.countDown();
                return false;
            }
        };

        // the same call BackgroundAdapter makes: load(String) on the app's request manager
        ((AppRequestManager) requests).load(png.getPath()).listener(listener).into(imageView);

        // Glide decodes on its own executors and delivers on the main looper
        for (int i = 0; i < 200 && done.getCount() > 0; i++) {
            // At most 200 rounds of idling plus a 50 ms wait, about ten seconds in all, before the
            // count is asserted.
            ShadowLooper.idleMainLooper();
            done.await(50, TimeUnit.MILLISECONDS);
        }
        // One more idle runs any delivery posted just as the latch dropped, so the view holds its
        // drawable before the asserts.
        ShadowLooper.idleMainLooper();

        assertEquals(0, done.getCount());
        assertNull(failure[0]);
        assertNotNull(loaded[0]);
        // 6 and 4 match the written image, so the decode kept the file's size.
        assertEquals(6, loaded[0].getIntrinsicWidth());
        assertEquals(4, loaded[0].getIntrinsicHeight());
        assertSame(loaded[0], imageView.getDrawable());
    }
}
