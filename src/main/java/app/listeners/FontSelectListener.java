/*
 * Applies a picked typeface to the editor's selected sticker when that sticker is a TextSticker,
 * then marks the picked row in the font list and redraws. A pick made while no text sticker is
 * selected is ignored.
 */
package app.listeners;

import android.graphics.Typeface;

import com.evronia.textonphoto.textart.activity.EditTextActivity;

import app.adapter.FontAdapter;
import app.sticker.Sticker;
import app.sticker.TextSticker;

public final class FontSelectListener implements FontAdapter.FontListener {
    public final EditTextActivity activity;

    @Override
    public final void onFontPicked(Typeface typeface, int position) {
        EditTextActivity editTextActivity = this.activity;
        Sticker currentSticker = editTextActivity.stickerView.getCurrentSticker();
        if (currentSticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) currentSticker;
            textSticker.setTypeface(typeface);
            // The same sticker is passed back to replaceSticker after it is changed, and
            // invalidate follows so the view draws the new typeface.
            editTextActivity.stickerView.replaceSticker(currentSticker);
            FontAdapter fontAdapter = editTextActivity.fontListAdapter;
            // The position must match the adapter's list index, or the wrong row is highlighted.
            fontAdapter.selected = position;
            fontAdapter.notifyDataSetChanged();
            editTextActivity.stickerView.invalidate();
        }
    }

    public FontSelectListener(EditTextActivity editTextActivity) {
        this.activity = editTextActivity;
    }
}
