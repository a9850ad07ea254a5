/*
 * Opens the editor on a colour with the ornament panel showing, then taps through the four
 * ornament kinds and their image lists. It checks sticker types, which list is visible and the
 * colour list that follows. The editor controller is kept in a field so closeEditor can tear it
 * down after each test. The tint test compares every pixel of the tinted image with the chosen
 * swatch, according to the source's transparency.
 */
package com.evronia.textonphoto.textart.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evronia.textonphoto.textart.R;
import com.evronia.textonphoto.textart.Screens;
import com.evronia.textonphoto.textart.activity.EditTextActivity;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.sticker.DrawableSticker;
import app.util.AssetHelper;

/**
 * Ornaments in the editor, tapped as a user would: each option opens its list of copied images, a
 * tapped image becomes a sticker of its kind and the colour list takes the list's place; a colour
 * then tints the image sticker. Screens go to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorOrnamentTest {
    /**
     * Set by openEditorOnOrnaments; every test calls that before closeEditor dereferences this
     * field.
     */
    private ActivityController<EditTextActivity> editor;

    /** Copies the ornament folders as the splash does, then opens the editor on a colour. */
    private EditTextActivity openEditorOnOrnaments() {
        String[] folders = {"sticker", "line", "typhography", "border"};
        for (String folder : folders) {
            AssetHelper.copyAssetFolder(RuntimeEnvironment.getApplication(), folder);
        }
        Screens.reportOpenGlEs2();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditTextActivity.class);
        // The colour only lets the editor open without a photo; no check here depends on it.
        editor = Robolectric.buildActivity(EditTextActivity.class, intent.putExtra("Color", Color.rgb(40, 120, 200))).setup();
        idle();
        // Shows the row of ornament kinds that each test taps.
        editor.get().findViewById(R.id.llOrnament).performClick();
        idle();
        return editor.get();
    }

    private static void idle() {
        // Idling for a second also runs tasks posted with a delay up to that time, not only tasks
        // that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void closeEditor() {
        editor.pause().stop().destroy();
    }

    @Test
    public void eachOrnamentKindAddsItsStickerTypeAndSwapsToTheColourList() throws Exception {
        EditTextActivity activity = openEditorOnOrnaments();
        String[] folders = {"sticker", "line", "typhography", "border"};
        // Index i in the ornament row matches folders[i] and lists[i]; typographyList pairs with
        // the folder spelled typhography.
        RecyclerView[] lists = {activity.stickerList, activity.lineList, activity.typographyList, activity.borderList};
        for (int kind = 0; kind < 4; kind++) {
            activity.ornamentList.getChildAt(kind).performClick();
            idle();
            assertEquals(folders[kind], View.VISIBLE, lists[kind].getVisibility());
            // The list shows one item per file copied into that folder in app storage.
            assertEquals(new File(activity.getFilesDir(), folders[kind]).list().length, lists[kind].getAdapter().getItemCount());
            Screens.capture(activity, "ornament-" + folders[kind] + "-list");

            // Tapping the first image of the list adds it as a new sticker.
            lists[kind].getChildAt(0).performClick();
            idle();
            // Types 1 sticker (through the event bus), 2 line, 3 typography, 4 border.
            assertEquals(folders[kind], kind + 1, ((DrawableSticker) activity.stickerView.getCurrentSticker()).type);
            assertEquals(folders[kind], View.GONE, lists[kind].getVisibility());
            assertEquals(folders[kind], View.VISIBLE, activity.colorList.getVisibility());
            Screens.capture(activity, "ornament-" + folders[kind] + "-added");
        }
        // Five stickers: the starter text plus one for each of the four kinds.
        assertEquals(5, activity.stickerView.stickers.size());
    }

    @Test
    public void aColourReplacesTheImageStickerWithATintedOneOfTheSameTypeAndSize() throws Exception {
        EditTextActivity activity = openEditorOnOrnaments();
        // Index 1 in the ornament row is the line kind.
        activity.ornamentList.getChildAt(1).performClick();
        idle();
        activity.lineList.getChildAt(0).performClick();
        idle();
        DrawableSticker line = (DrawableSticker) activity.stickerView.getCurrentSticker();
        // The untinted image, kept to compare size and transparency with the tinted result.
        Bitmap source = ((BitmapDrawable) line.getDrawable()).getBitmap();

        // Tinted twice: each tint starts from the last one's image.
        activity.colorList.getChildAt(2).performClick();
        // Two colour taps come before any idle; the checks below show that the second colour wins.
        activity.colorList.getChildAt(3).performClick();
        idle();
        DrawableSticker tinted = (DrawableSticker) activity.stickerView.getCurrentSticker();
        Bitmap image = ((BitmapDrawable) tinted.getDrawable()).getBitmap();
        // The tint swaps in a new sticker object rather than recolouring the old one, and the
        // count stays at two: the starter and the line.
        assertNotSame(line, tinted);
        assertEquals(2, tinted.type);
        assertEquals(3, tinted.colorIndex);
        assertEquals(2, activity.stickerView.stickers.size());
        // Both sizes are compared as one string, so a mismatch shows width and height together.
        assertEquals(source.getWidth() + "x" + source.getHeight(), image.getWidth() + "x" + image.getHeight());
        int swatch = activity.colorItems.get(3).color;
        for (int y = 0; y < source.getHeight(); y++) {
            for (int x = 0; x < source.getWidth(); x++) {
                // A pixel that is fully transparent in the source must stay 0, and every other
                // pixel must be exactly the swatch colour, whatever its alpha was in the source.
                int expected = Color.alpha(source.getPixel(x, y)) == 0 ? 0 : swatch;
                // Hex strings make a failing pixel readable, and the message gives its x,y.
                assertEquals(x + "," + y, Integer.toHexString(expected), Integer.toHexString(image.getPixel(x, y)));
            }
        }
        Screens.capture(activity, "ornament-line-tinted");
    }
}
