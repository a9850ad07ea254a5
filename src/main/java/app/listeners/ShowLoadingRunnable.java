/*
 * Runnable that calls the editor's setupBackground(true) through runOnUiThread, which runs it at
 * once when already on the UI thread and queues it otherwise.
 */
package app.listeners;

import com.evronia.textonphoto.textart.activity.EditTextActivity;

public final class ShowLoadingRunnable implements Runnable {
    public final EditTextActivity activity;

    public ShowLoadingRunnable(EditTextActivity editTextActivity) {
        this.activity = editTextActivity;
    }

    @Override
    public final void run() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                ShowLoadingRunnable.this.activity.setupBackground(true);
            }
        });
    }
}
