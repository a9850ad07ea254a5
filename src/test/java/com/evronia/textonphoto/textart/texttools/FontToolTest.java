/*
 * Checks the editor's font tool: a family picked in the editor's font list or in
 * OpenFontListActivity changes the current text sticker's typeface, and a family the provider
 * lacks leaves it unchanged and shows a toast. Each test registers FontProviderStub first, opens
 * the text tools through TextToolScreen, and waits with awaitFont for the font request to come
 * back before asserting. The full list is built from the request intent, which carries the
 * selected position.
 */
package com.evronia.textonphoto.textart.texttools;

import static com.evronia.textonphoto.textart.texttools.TextToolScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;

import com.evronia.textonphoto.textart.R;
import com.evronia.textonphoto.textart.Screens;
import com.evronia.textonphoto.textart.activity.EditTextActivity;
import com.evronia.textonphoto.textart.activity.OpenFontListActivity;

import fontprovider.FontProviderStub;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.editor.FontStore;
import app.model.FontItem;
import app.sticker.TextSticker;

/**
 * The font tool: a family picked in the editor's list or in the full list is asked of the
 * downloadable-fonts provider (its stand-in) and put on the text sticker; a family the provider
 * does not hold shows the error toast.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontToolTest {

    @Before
    public void registerFontProvider() {
        // Registered before each test so the font requests the editor makes are answered.
        FontProviderStub.register();
    }

    @Test
    public void aPickedFontIsPutOnTheStickerAndHighlightedInBothLists() throws Exception {
        EditTextActivity editor = TextToolScreen.openTextTools();
        TextSticker sticker = (TextSticker) editor.stickerView.getCurrentSticker();
        // Kept to show that the pick puts a different Typeface object on the sticker.
        Typeface before = sticker.textPaint.getTypeface();
        // Tool row 0 is tapped first, then font row 3.
        tap(editor.toolMenuList, 0);
        tap(editor.fontList, 3);
        TextToolScreen.awaitFont(editor.fontListAdapter);
        Typeface picked = sticker.textPaint.getTypeface();
        assertNotSame(before, picked);
        // The text and stroke paints get the very same Typeface object.
        assertSame(picked, sticker.strokePaint.getTypeface());
        assertEquals(3, editor.fontListAdapter.selected);
        assertTrue(editor.fontList.findViewHolderForAdapterPosition(3).itemView.isSelected());
        // No toast at all after a successful request.
        assertNull(ShadowToast.getTextOfLatestToast());
        Screens.capture(editor, "6-font-picked");

        editor.findViewById(R.id.imgFontOpenBack).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        // The full list is started with the current selection, 3, under "Font_position".
        assertEquals(3, request.intent.getIntExtra("Font_position", -1));
        OpenFontListActivity fullList = Robolectric.buildActivity(OpenFontListActivity.class, request.intent).setup().get();
        assertEquals(3, fullList.fontAdapter.selected);
        Screens.capture(fullList, "6-full-font-list");
        // Picking row 5 finishes the full list; the font still reaches the editor's sticker and
        // the editor's list moves its selection to 5, with no result delivered by hand.
        tap(fullList.fontList, 5);
        assertTrue(fullList.isFinishing());
        TextToolScreen.awaitFont(fullList.fontAdapter);
        assertNotSame(picked, sticker.textPaint.getTypeface());
        assertEquals(5, editor.fontListAdapter.selected);
    }

    @Test
    public void aFamilyTheProviderDoesNotHoldShowsTheErrorToast() {
        EditTextActivity editor = TextToolScreen.openTextTools();
        // The editor's list gets a family the provider (which holds FontStore.fonts) lacks.
        FontStore.fonts = new ArrayList<>(FontStore.fonts);
        editor.fontListAdapter.fonts.add(new FontItem("No Such Family"));
        TextSticker sticker = (TextSticker) editor.stickerView.getCurrentSticker();
        Typeface before = sticker.textPaint.getTypeface();
        tap(editor.toolMenuList, 0);
        tap(editor.fontList, FontStore.fonts.size());
        TextToolScreen.awaitFont(editor.fontListAdapter);
        assertEquals("Something went wrong :1", ShadowToast.getTextOfLatestToast());
        // The failed request leaves the same Typeface object on the sticker.
        assertSame(before, sticker.textPaint.getTypeface());
    }
}
