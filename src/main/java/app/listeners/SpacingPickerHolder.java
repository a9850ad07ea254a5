/*
 * Implements the StickerAdapter listener type and keeps only the editor activity given to its
 * constructor; it declares no methods.
 */
package app.listeners;

import com.evronia.textonphoto.textart.activity.EditTextActivity;

import app.adapter.StickerAdapter;

public final class SpacingPickerHolder implements StickerAdapter.StickerListener {
    public final EditTextActivity activity;

    public SpacingPickerHolder(EditTextActivity editTextActivity) {
        this.activity = editTextActivity;
    }
}
