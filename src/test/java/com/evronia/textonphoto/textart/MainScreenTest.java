/*
 * Drives MainActivity under Robolectric against StubServer. setUp starts the server, clears its
 * recorded install reports and gives AdStore a fresh empty list, so each test begins without data
 * from a previous one. start() builds the activity and returns once the strip has an adapter. The
 * tests cover the strip's rows, the "more apps" grid and its actions, and the install report,
 * which is sent once and remembered in the "MyAppPrfs" preferences. They also cover the screen
 * with the server down and the three navigation controls.
 */
package com.evronia.textonphoto.textart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AdItem;
import app.store.AdStore;

import com.evronia.textonphoto.textart.activity.BackgroundActivity;
import com.evronia.textonphoto.textart.activity.MainActivity;
import com.evronia.textonphoto.textart.activity.SelectionActivity;
import com.evronia.textonphoto.textart.activity.StudioActivity;
import com.velbemex.lib.ui.AppMarketingActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

/**
 * The main screen against the promotion server's stand-in (six apps in stubs/server/apps.json):
 * the strip, the install report, "more apps" and the three main controls.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        // The offline test stops the server and starts it again itself; every other test relies on
        // this call.
        StubServer.start();
        StubServer.installReports.clear();
        // adList is static, so a list fetched in an earlier test would otherwise carry over.
        AdStore.adList = new ArrayList<>();
    }

    MainActivity start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returns only after the strip has an adapter, so callers can read its count at once.
        Screens.waitFor(() -> main.adRecyclerView.getAdapter() != null);
        return main;
    }

    @Test
    public void stripShowsFourOfTheSixAppsAndMoreAppsOpensTheGridOfAll() throws Exception {
        MainActivity main = start();
        RecyclerView strip = main.adRecyclerView;
        // The strip holds four rows, while the grid opened below lists six.
        assertEquals(4, strip.getAdapter().getItemCount());
        // Advancing the main looper lets the RecyclerView lay out its rows before their icons are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Passes only when at least one row exists and every laid-out row's icon has a drawable;
        // without the count check, an empty strip would pass the loop.
        Screens.waitFor(() -> {
            for (int i = 0; i < strip.getChildCount(); i++) {
                if (((ImageView) strip.getChildAt(i).findViewById(R.id.imgAdIcon)).getDrawable() == null) {
                    return false;
                }
            }
            return strip.getChildCount() > 0;
        });
        assertEquals("Photo Collage Maker", ((TextView) strip.getChildAt(0).findViewById(R.id.txtAdName)).getText().toString());
        Screens.capture(main, "main-strip");

        main.moreAppsText.performClick();
        AppMarketingActivity grid = Screens.next(main, AppMarketingActivity.class);
        GridView apps = grid.moreAppGrid;
        assertEquals(6, apps.getAdapter().getCount());
        // Index 5 is the last of the six entries.
        assertEquals("Sticker Maker", ((AdItem) apps.getAdapter().getItem(5)).getName());
        assertTrue(grid.getSupportActionBar().isShowing());
        // The bitmask test checks that the home-as-up flag is set, which the home click below
        // relies on to close the grid.
        assertTrue((grid.getSupportActionBar().getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        Screens.capture(grid, "more-apps");

        apps.getChildAt(0).performClick();
        // Tapping the first tile must start an activity whose data is the store URI for that app's
        // package.
        assertEquals("market://details?id=com.evronia.photocollage", shadowOf(grid).getNextStartedActivity().getDataString());
        shadowOf(grid).clickMenuItem(android.R.id.home);
        assertTrue(grid.isFinishing());
    }

    @Test
    public void moreAppsOpensNothingWhileTheListIsEmpty() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list is emptied after setup, so the click must start nothing.
        AdStore.adList = Collections.emptyList();
        main.moreAppsText.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void installIsReportedOnceAndNotAfterItSucceeded() throws Exception {
        MainActivity first = start();
        // Waits until "installCount" holds "installed", the value stored after a successful
        // report; the server must then hold exactly one report, naming this package.
        Screens.waitFor(() -> "installed".equals(first.getSharedPreferences("MyAppPrfs", 0).getString("installCount", "")));
        List<String> reports = new ArrayList<>(StubServer.installReports);
        assertEquals(Collections.singletonList(first.getPackageName()), reports);

        start();
        Thread.sleep(500);
        // A second start with the flag already stored must add no report; the 500 ms pause gives a
        // background request time to arrive if one were made.
        assertEquals(reports, StubServer.installReports);
    }

    @Test
    public void withTheServerDownTheStripStaysHiddenAndTheReportIsSentAtTheNextStart() throws Exception {
        // With the server down, the first fetch fails; a log entry under the tag "TAG" is the sign
        // the test waits for.
        StubServer.stop();
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitFor(() -> !ShadowLog.getLogsForTag("TAG").isEmpty());
        Thread.sleep(500);
        // Running posted main-thread work makes the strip's visibility final before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, offline.adLayout.getVisibility());
        // No flag is stored when the report fails, so the next start sends it again.
        assertFalse(offline.getSharedPreferences("MyAppPrfs", 0).contains("installCount"));

        StubServer.start();
        MainActivity online = start();
        assertEquals(View.VISIBLE, online.adLayout.getVisibility());
        // After the server is back, exactly one report arrives.
        Screens.waitFor(() -> StubServer.installReports.size() == 1);
    }

    @Test
    public void eachMainControlOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each click is checked by the class of the next activity the main screen started.
        main.photoButton.performClick();
        assertNotNull(Screens.next(main, SelectionActivity.class));
        main.backgroundButton.performClick();
        assertNotNull(Screens.next(main, BackgroundActivity.class));
        main.studioButton.performClick();
        assertNotNull(Screens.next(main, StudioActivity.class));
    }
}
