/*
 * Load callback for the editor's interstitial ad. A successful load stores the ad on the activity
 * and attaches a FullScreenAdCallback built from this object. A failed load clears the field, so
 * DismissDialogRunnable then shows nothing.
 */
package app.listeners;

import com.evronia.textonphoto.textart.activity.FullScreenAdCallback;
import com.evronia.textonphoto.textart.activity.EditTextActivity;

import app.interstitial.LoadCallbackBase;
import app.interstitial.LoadedAd;
import e4.j_2;

public final class EditorAdLoadCallback extends LoadCallbackBase {
    public final EditTextActivity activity;

    @Override
    public final void onAdFailedToLoad(j_2 adLoadError) {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        EditTextActivity editTextActivity = this.activity;
        editTextActivity.interstitialAd = (LoadedAd) ad;
        editTextActivity.interstitialAd.setCallback(new FullScreenAdCallback(this));
    }

    public EditorAdLoadCallback(EditTextActivity editTextActivity) {
        this.activity = editTextActivity;
    }
}
