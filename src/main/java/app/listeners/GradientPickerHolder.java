/*
 * Implements the OrnamentAdapter listener type and keeps only the editor activity given to its
 * constructor; it declares no methods.
 */
package app.listeners;

import com.evronia.textonphoto.textart.activity.EditTextActivity;

import app.adapter.OrnamentAdapter;

public final class GradientPickerHolder implements OrnamentAdapter.OrnamentListener {
    public final EditTextActivity activity;

    public GradientPickerHolder(EditTextActivity editTextActivity) {
        this.activity = editTextActivity;
    }
}
