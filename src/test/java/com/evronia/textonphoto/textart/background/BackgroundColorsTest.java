/*
 * Drives the colour paths between the backgrounds screen, the full colour picker and the editor.
 * Each activity is built on its own, so the test hands every result back by hand with
 * receiveResult. The first half opens the editor fresh from the backgrounds screen. The second
 * half has the editor ask for a background and reads the pixel it then paints. StubServer and
 * GLES2 are set up before any screen opens.
 */
package com.evronia.textonphoto.textart.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import app.util.AssetHelper;

import com.evronia.textonphoto.textart.R;
import com.evronia.textonphoto.textart.Screens;
import com.evronia.textonphoto.textart.activity.BackgroundActivity;
import com.evronia.textonphoto.textart.activity.EditTextActivity;
import com.evronia.textonphoto.textart.activity.MainActivity;
import com.evronia.textonphoto.textart.activity.OpenColorActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * Background colours: from the main screen a preset colour, or one from "view all", opens the
 * editor on it; from the editor both go back to it as "Color", and it shows them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundColorsTest {

    @Test
    public void presetAndViewAllColoursOpenTheEditorOrGoBackToIt() throws Exception {
        StubServer.start();
        Screens.reportOpenGlEs2();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Copies the ornament folders into app storage as the splash would, because the editor is
        // opened further on.
        for (String folder : new String[] {"line", "border", "sticker", "typhography"}) {
            AssetHelper.copyAssetFolder(main, folder);
        }
        main.findViewById(R.id.btnBackground).performClick();
        BackgroundActivity backgrounds = Screens.next(main, BackgroundActivity.class);

        // From the main screen: "view all", a colour, the editor; a preset colour, the editor.
        backgrounds.findViewById(R.id.tvColorViewAll).performClick();
        // Peeked, not taken, so Screens.next can still consume it. The same intent is needed to
        // hand the picker's result back as the reply to this request.
        Intent viewAll = shadowOf(backgrounds).peekNextStartedActivity();
        OpenColorActivity colors = Screens.next(backgrounds, OpenColorActivity.class);
        Screens.capture(colors, "colors-view-all");
        // The third swatch of the full list; it shows up in the editor as #ffebee.
        colors.colorList.getChildAt(2).performClick();
        assertTrue(colors.isFinishing());
        shadowOf(backgrounds).receiveResult(viewAll, shadowOf(colors).getResultCode(), shadowOf(colors).getResultIntent());
        // Given the picker's result, the backgrounds screen opens the editor itself with the
        // chosen colour instead of finishing.
        assertEquals(Color.parseColor("#ffebee"), Screens.next(backgrounds, EditTextActivity.class).backgroundColor);

        backgrounds.colorList.getChildAt(1).performClick();
        EditTextActivity editor = Screens.next(backgrounds, EditTextActivity.class);
        // Lets the editor's posted set-up build baseBitmap before its pixel is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The second preset swatch paints black. The backgrounds screen stays open because it
        // opened the editor rather than answering it.
        assertEquals(Color.BLACK, editor.baseBitmap.getPixel(0, 0));
        assertFalse(backgrounds.isFinishing());

        // From the editor (Check 1, request 20): a preset colour, then one from "view all", go back.
        editor.findViewById(R.id.llBackground).performClick();
        // Round 0 taps a preset swatch directly and round 1 goes through the full picker. Both
        // must send a plain colour back to the same editor.
        for (int viaViewAll = 0; viaViewAll < 2; viaViewAll++) {
            editor.findViewById(R.id.imgCollection).performClick();
            Intent asked = shadowOf(editor).peekNextStartedActivity();
            BackgroundActivity again = Screens.next(editor, BackgroundActivity.class);
            if (viaViewAll == 0) {
                again.colorList.getChildAt(3).performClick();
            } else {
                again.findViewById(R.id.tvColorViewAll).performClick();
                Intent all = shadowOf(again).peekNextStartedActivity();
                OpenColorActivity picker = Screens.next(again, OpenColorActivity.class);
                picker.colorList.getChildAt(4).performClick();
                shadowOf(again).receiveResult(all, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            }
            assertTrue(again.isFinishing());
            // With no Is_path extra, the reply is a colour rather than an image file, which the
            // images test marks with Is_path true.
            assertFalse(shadowOf(again).getResultIntent().hasExtra("Is_path"));
            shadowOf(editor).receiveResult(asked, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
            // #ffcdd2 is the fourth preset swatch and #ef9a9a the fifth one in the full list.
            int color = viaViewAll == 0 ? Color.parseColor("#ffcdd2") : Color.parseColor("#ef9a9a");
            assertEquals(color, editor.baseBitmap.getPixel(0, 0));
        }
        Screens.capture(editor, "colors-editor");
    }
}
