package app.listeners;

import com.evronia.textonphoto.textart.activity.EditTextActivity;

import app.adapter.TypographyAdapter;

/**
 * Holds the editor activity for typography callbacks; it keeps no other state.
 */
public final class AlignPickerHolder implements TypographyAdapter.TypographyListener {
    public final EditTextActivity activity;

    public AlignPickerHolder(EditTextActivity editTextActivity) {
        this.activity = editTextActivity;
    }
}
