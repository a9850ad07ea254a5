/*
 * Keeps the EditTextActivity that this OpenFontListActivity.FontCallback implementation was built
 * for.
 */
package com.evronia.textonphoto.textart.activity;

public final class EditTextFontListener implements OpenFontListActivity.FontCallback {
    public final EditTextActivity activity;

    public EditTextFontListener(EditTextActivity activity) {
        this.activity = activity;
    }
}
