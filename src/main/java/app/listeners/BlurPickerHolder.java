/*
 * Implements the BorderAdapter listener type and keeps only the editor activity given to its
 * constructor; it declares no methods.
 */
package app.listeners;

import com.evronia.textonphoto.textart.activity.EditTextActivity;

import app.adapter.BorderAdapter;

public final class BlurPickerHolder implements BorderAdapter.BorderListener {
    public final EditTextActivity activity;

    public BlurPickerHolder(EditTextActivity editTextActivity) {
        this.activity = editTextActivity;
    }
}
