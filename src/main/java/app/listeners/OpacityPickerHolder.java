package app.listeners;

import com.evronia.textonphoto.textart.activity.EditTextActivity;

import app.adapter.ToolAdapter;

/**
 * Holds the editor activity for tool callbacks; it keeps no other state.
 */
public final class OpacityPickerHolder implements ToolAdapter.ToolListener {
    public final EditTextActivity activity;

    public OpacityPickerHolder(EditTextActivity editTextActivity) {
        this.activity = editTextActivity;
    }
}
