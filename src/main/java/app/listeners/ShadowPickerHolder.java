/*
 * Implements the ColorSwatchAdapter listener type and keeps only the editor activity given to its
 * constructor; it declares no methods.
 */
package app.listeners;

import com.evronia.textonphoto.textart.activity.EditTextActivity;

import app.adapter.ColorSwatchAdapter;

public final class ShadowPickerHolder implements ColorSwatchAdapter.ColorSwatchListener {
    public final EditTextActivity activity;

    public ShadowPickerHolder(EditTextActivity editTextActivity) {
        this.activity = editTextActivity;
    }
}
