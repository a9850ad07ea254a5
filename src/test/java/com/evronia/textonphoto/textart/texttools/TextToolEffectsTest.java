/*
 * Each test opens the editor with TextToolScreen.openTextTools and takes its current sticker as a
 * TextSticker. It then taps a tool strip row by position and works that tool's list, icons or seek
 * bar, and checks the sticker's paints, fields, layout or matrix against the tool adapter's data.
 * Strip positions follow TextToolPanelsTest: 1 colour, 2 shadow, 3 neon, 4 size, 5 style, 6
 * opacity, 7 stroke width, 8 stroke colour, 9 alignment.
 */
package com.evronia.textonphoto.textart.texttools;

import static com.evronia.textonphoto.textart.texttools.TextToolScreen.drag;
import static com.evronia.textonphoto.textart.texttools.TextToolScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.text.Layout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evronia.textonphoto.textart.Screens;
import com.evronia.textonphoto.textart.activity.EditTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.sticker.TextSticker;

/**
 * Each text tool on the editor's starter text sticker, picked as a user picks it: the sticker
 * changes as the tool's handler says.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextToolEffectsTest {

    @Test
    public void colourAndGradientPaintTheTextAndStrokeColourPaintsTheOutline() throws Exception {
        EditTextActivity editor = TextToolScreen.openTextTools();
        TextSticker sticker = (TextSticker) editor.stickerView.getCurrentSticker();
        // Strip item 1 opens the colour list; a plain colour row sets the text paint's colour,
        // leaves no shader, and is recorded as the adapter's selection.
        tap(editor.toolMenuList, 1);
        tap(editor.colorList, 10);
        assertEquals(editor.colorItems.get(10).color, sticker.textPaint.getColor());
        assertNull(sticker.textPaint.getShader());
        assertEquals(10, editor.colorAdapter.selectedPosition);

        // "Gradient" scrolls the list to its gradients, the first of which is 256.
        editor.gradientLabel.performClick();
        TextToolScreen.idle();
        LinearLayoutManager layout = (LinearLayoutManager) editor.colorList.getLayoutManager();
        // The check passes only when the scroll left row 256 on screen with at least one row after
        // it.
        assertTrue(layout.findFirstVisibleItemPosition() <= 256 && layout.findLastVisibleItemPosition() > 256);
        tap(editor.colorList, 257);
        assertTrue(sticker.textPaint.getShader() instanceof LinearGradient);

        // The outline starts with width 0, as the seek bar test shows, so it is dragged to half
        // the track before its colour is picked.
        tap(editor.toolMenuList, 7);
        drag(editor.strokeSizeSeekBar, 0.5F);
        tap(editor.toolMenuList, 8);
        tap(editor.strokeColorList, 30);
        assertEquals(editor.strokeColorAdapter.colors.get(30).color, sticker.strokePaint.getColor());
        // Picking the outline colour changes the stroke paint and leaves the text's gradient in
        // place.
        assertTrue(sticker.textPaint.getShader() instanceof LinearGradient);
        Screens.capture(editor, "6-gradient-text-coloured-outline");
    }

    @Test
    public void shadowAndNeonColourTheTextAndTheirNoneEntryClearsIt() throws Exception {
        EditTextActivity editor = TextToolScreen.openTextTools();
        TextSticker sticker = (TextSticker) editor.stickerView.getCurrentSticker();
        tap(editor.toolMenuList, 2);
        // Shadow row 5 stores its colour on the sticker and puts the same colour on the text
        // paint's shadow layer.
        tap(editor.shadowList, 5);
        assertEquals(editor.shadowColorPanel.colors.get(5).color, sticker.shadowColor);
        assertEquals(sticker.shadowColor, sticker.textPaint.getShadowLayerColor());
        // Row 0 is the none entry: it sets the shadow colour to 0, yet the panel keeps row 5 as
        // its selection.
        tap(editor.shadowList, 0);
        assertEquals(0, sticker.shadowColor);
        assertEquals(5, editor.shadowColorPanel.selectedPosition);

        tap(editor.toolMenuList, 3);
        // A neon row puts one glow colour on both the text and stroke paints' shadow layers, with
        // radius 10.
        tap(editor.neonList, 100);
        int glow = editor.neonAdapter.colors.get(100).color;
        assertEquals(glow, sticker.textPaint.getShadowLayerColor());
        assertEquals(glow, sticker.strokePaint.getShadowLayerColor());
        assertEquals(10.0F, sticker.textPaint.getShadowLayerRadius(), 0.0F);
        Screens.capture(editor, "6-neon");
        tap(editor.neonList, 0);
        assertEquals(0, sticker.textPaint.getShadowLayerColor());
        assertEquals(100, editor.neonAdapter.selected);
    }

    @Test
    public void seekBarsApplyOnlyWhatTheUserDrags() {
        EditTextActivity editor = TextToolScreen.openTextTools();
        TextSticker sticker = (TextSticker) editor.stickerView.getCurrentSticker();
        // Progress set from code rather than by touch must leave the sticker at alpha 255, stroke
        // width 0 and text size 50.
        editor.opacitySeekBar.setProgress(1);
        editor.strokeSizeSeekBar.setProgress(1);
        editor.textSizeSeekBar.setProgress(1);
        assertEquals(255, sticker.alpha);
        assertEquals(0, sticker.strokeWidth);
        assertEquals(50, sticker.textSize);

        tap(editor.toolMenuList, 6);
        // The sticker's alpha becomes the bar's progress and is copied onto the text, stroke and
        // shadow paints.
        drag(editor.opacitySeekBar, 0.4F);
        assertEquals(editor.opacitySeekBar.getProgress(), sticker.alpha);
        assertEquals(sticker.alpha, sticker.textPaint.getAlpha());
        assertEquals(sticker.alpha, sticker.strokePaint.getAlpha());
        assertEquals(sticker.alpha, sticker.shadowPaint.getAlpha());

        tap(editor.toolMenuList, 7);
        drag(editor.strokeSizeSeekBar, 0.5F);
        assertEquals(editor.strokeSizeSeekBar.getProgress(), sticker.strokeWidth);
        // Only the low 24 bits are compared because the opacity drag above has already changed the
        // stroke paint's alpha byte.
        assertEquals(0xFFFFFF, sticker.strokePaint.getColor() & 0xFFFFFF);

        float[] before = new float[9];
        sticker.getMatrix().getValues(before);
        tap(editor.toolMenuList, 4);
        drag(editor.textSizeSeekBar, 0.8F);
        int size = editor.textSizeSeekBar.getProgress();
        float[] after = new float[9];
        sticker.getMatrix().getValues(after);
        assertEquals(size, sticker.textSize);
        // Without this guard, the scale check below would hold trivially at the starting size of
        // 50.
        assertNotEquals(50, size);
        // The matrix's x scale is multiplied by size / 50: a size of 80 on a starting scale of 1.0
        // gives 1.6.
        assertEquals(before[Matrix.MSCALE_X] * size / 50.0F, after[Matrix.MSCALE_X], 0.001F);
    }

    @Test
    public void styleAndAlignmentButtonsSetTheTextStyleAndAlignment() {
        EditTextActivity editor = TextToolScreen.openTextTools();
        TextSticker sticker = (TextSticker) editor.stickerView.getCurrentSticker();
        tap(editor.toolMenuList, 5);
        // Each style icon replaces the typeface style rather than adding to it, so italic after
        // bold reads ITALIC.
        editor.boldFontIcon.performClick();
        assertEquals(Typeface.BOLD, sticker.textPaint.getTypeface().getStyle());
        editor.italicFontIcon.performClick();
        assertEquals(Typeface.ITALIC, sticker.textPaint.getTypeface().getStyle());
        editor.normalFontIcon.performClick();
        assertEquals(Typeface.NORMAL, sticker.textPaint.getTypeface().getStyle());

        tap(editor.toolMenuList, 9);
        editor.alignLeftIcon.performClick();
        assertEquals(Layout.Alignment.ALIGN_NORMAL, sticker.layout.getAlignment());
        editor.alignRightIcon.performClick();
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, sticker.layout.getAlignment());
        editor.alignCenterIcon.performClick();
        assertEquals(Layout.Alignment.ALIGN_CENTER, sticker.layout.getAlignment());
    }
}
