/*
 * Checks that starting the application under Robolectric sets MyApplication.instance, leaves
 * t2_2.b() reporting started, and fills FontStore.fonts with 60 entries in a fixed order.
 */
package com.evronia.textonphoto.textart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.editor.FontStore;
import l4.t2_2;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startsTheAdsSdkAndBuildsTheFontListInOrder() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Runs the tasks queued on the main looper during start-up, so the shared state is
        // complete before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app, MyApplication.instance);
        assertTrue(t2_2.b().started);
        assertEquals(60, FontStore.fonts.size());
        assertEquals("ABeeZee", FontStore.fonts.get(0).label);
        // The 60 entries run from index 0 to 59, so these two checks fix the end of the list as
        // the first check fixes its start.
        assertEquals("Varela Round", FontStore.fonts.get(58).label);
        assertEquals("Voces", FontStore.fonts.get(59).label);
    }
}
