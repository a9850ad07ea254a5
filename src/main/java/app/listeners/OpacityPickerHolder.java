/*
 * Implements the OptionAdapter tool listener type and keeps only the editor activity given to its
 * constructor; it declares no methods.
 */
package app.listeners;

import com.evronia.textonphoto.textart.activity.EditTextActivity;

import app.adapter.OptionAdapter;

public final class OpacityPickerHolder implements OptionAdapter.ToolListener {
    public final EditTextActivity activity;

    public OpacityPickerHolder(EditTextActivity editTextActivity) {
        this.activity = editTextActivity;
    }
}
