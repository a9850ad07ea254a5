/*
 * Implements the ColorPickerAdapter listener type and keeps only the editor activity given to its
 * constructor; it declares no methods.
 */
package app.listeners;

import com.evronia.textonphoto.textart.activity.EditTextActivity;

import app.adapter.ColorPickerAdapter;

public final class ColorPickerHolder implements ColorPickerAdapter.ColorPickerListener {
    public final EditTextActivity activity;

    public ColorPickerHolder(EditTextActivity editTextActivity) {
        this.activity = editTextActivity;
    }
}
