/*
 * Gives the editor's selected text sticker a glow in the given colour by putting a centred shadow
 * on its stroke, fill and text paints, then redraws it. Other sticker types are left alone.
 */
package app.listeners;

import com.evronia.textonphoto.textart.activity.EditTextActivity;

import app.adapter.ColorAdapter;
import app.sticker.Sticker;
import app.sticker.TextSticker;

public final class TextGlowListener implements ColorAdapter.ColorListener {
    public final EditTextActivity activity;

    public final void applyGlowColor(int color) {
        EditTextActivity editTextActivity = this.activity;
        Sticker currentSticker = editTextActivity.stickerView.getCurrentSticker();
        if (currentSticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) currentSticker;
            // A 10-pixel radius with zero offset spreads the colour evenly around the glyphs,
            // where ShadowColorListener's offset of 3 and 3 casts it to one side.
            textSticker.strokePaint.setShadowLayer(10.0f, 0.0f, 0.0f, color);
            textSticker.fillPaint.setShadowLayer(10.0f, 0.0f, 0.0f, color);
            textSticker.textPaint.setShadowLayer(10.0f, 0.0f, 0.0f, color);
            textSticker.updateShadow();
            editTextActivity.stickerView.replaceSticker(currentSticker);
            editTextActivity.stickerView.invalidate();
        }
    }

    public TextGlowListener(EditTextActivity editTextActivity) {
        this.activity = editTextActivity;
    }
}
