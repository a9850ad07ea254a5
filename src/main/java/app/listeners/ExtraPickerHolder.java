/*
 * Implements the FilterAdapter listener type and keeps only the editor activity given to its
 * constructor; it declares no methods.
 */
package app.listeners;

import com.evronia.textonphoto.textart.activity.EditTextActivity;

import app.adapter.FilterAdapter;

public final class ExtraPickerHolder implements FilterAdapter.FilterListener {
    public final EditTextActivity activity;

    public ExtraPickerHolder(EditTextActivity editTextActivity) {
        this.activity = editTextActivity;
    }
}
