/*
 * Sets a drop shadow in the given colour on the editor's selected text sticker and redraws it.
 * Nothing happens when the selected sticker is not a TextSticker.
 */
package app.listeners;

import com.evronia.textonphoto.textart.activity.EditTextActivity;

import app.adapter.ShadowColorPanel;
import app.sticker.Sticker;
import app.sticker.TextSticker;

public final class ShadowColorListener implements ShadowColorPanel.ColorChangeListener {
    public final EditTextActivity activity;

    public final void applyShadowColor(int color) {
        EditTextActivity editTextActivity = this.activity;
        Sticker currentSticker = editTextActivity.stickerView.getCurrentSticker();
        if (currentSticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) currentSticker;
            textSticker.shadowColor = color;
            // The shadow has a 1-pixel blur, offset 3 pixels right and 3 down. Only textPaint gets
            // the shadow, while shadowColor keeps the colour on the sticker.
            textSticker.textPaint.setShadowLayer(1.0f, 3.0f, 3.0f, color);
            textSticker.updateShadow();
            editTextActivity.stickerView.replaceSticker(currentSticker);
            editTextActivity.stickerView.invalidate();
        }
    }

    public ShadowColorListener(EditTextActivity editTextActivity) {
        this.activity = editTextActivity;
    }
}
