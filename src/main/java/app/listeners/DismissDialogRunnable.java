/*
 * Runnable that closes the editor's progress dialog and then shows the editor's interstitial ad if
 * one is loaded. The dialog is dismissed only while it is showing and while its owning activity is
 * neither finishing nor destroyed. Exceptions from dismiss are logged, not thrown. The ad step
 * runs whether or not the dialog was dismissed.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.evronia.textonphoto.textart.activity.EditTextActivity;

import app.interstitial.LoadedAd;

public final class DismissDialogRunnable implements Runnable {
    public final EditTextActivity activity;

    @Override
    public final void run() {
        EditTextActivity editTextActivity = this.activity;
        Dialog dialog = editTextActivity.progressDialog;
        Log.d("DIALOG", "Dismiss Dialog With Check");
        if (dialog != null && dialog.isShowing()) {
            // only skip dismissing when the owning activity is already going away
            boolean canDismiss = true;
            // The cast requires the dialog context to be a ContextWrapper; unwrapping it reaches
            // the activity whose state decides whether a dismiss is attempted.
            Context baseContext = ((ContextWrapper) dialog.getContext()).getBaseContext();
            if (baseContext instanceof Activity) {
                Activity ownerActivity = (Activity) baseContext;
                if (ownerActivity.isFinishing() || ownerActivity.isDestroyed()) {
                    canDismiss = false;
                }
            }
            if (canDismiss) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException illegalArgumentException) {
                    Log.d("DIALOG", "Dismiss Dialog With IllegalArgumentException : " + illegalArgumentException.getMessage());
                } catch (Exception exception) {
                    Log.d("DIALOG", "Dismiss Dialog With Exception : " + exception.getMessage());
                }
            }
        }
        // EditorAdLoadCallback sets and clears this field, so null means no ad is ready and
        // nothing is shown.
        LoadedAd loadedAd = editTextActivity.interstitialAd;
        if (loadedAd != null) {
            loadedAd.show(editTextActivity);
        }
    }

    public DismissDialogRunnable(EditTextActivity editTextActivity) {
        this.activity = editTextActivity;
    }
}
