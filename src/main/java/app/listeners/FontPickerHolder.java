/*
 * Implements the LineAdapter listener type and keeps only the editor activity given to its
 * constructor; it declares no methods.
 */
package app.listeners;

import com.evronia.textonphoto.textart.activity.EditTextActivity;

import app.adapter.LineAdapter;

public final class FontPickerHolder implements LineAdapter.LineListener {
    public final EditTextActivity activity;

    public FontPickerHolder(EditTextActivity editTextActivity) {
        this.activity = editTextActivity;
    }
}
