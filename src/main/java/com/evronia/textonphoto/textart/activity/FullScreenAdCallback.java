/*
 * Handles three full-screen ad events and logs each one. a() and b() clear interstitialAd on the
 * EditTextActivity reached through the load callback. Only a() then starts a new SaveBitmapTask,
 * and c() only logs.
 */
package com.evronia.textonphoto.textart.activity;

import android.util.Log;

import app.listeners.EditorAdLoadCallback;

public final class FullScreenAdCallback extends a1.a_2 {
    public final EditorAdLoadCallback loadCallback;

    public FullScreenAdCallback(EditorAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public final void a() {
        EditTextActivity activity = loadCallback.activity;

        activity.interstitialAd = null;
        Log.d("TAG", "The ad was dismissed.");
        activity.new SaveBitmapTask().execute();
    }

    @Override
    public final void b(e4.a_2 adError) {
        loadCallback.activity.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public final void c() {
        Log.d("TAG", "The ad was shown.");
    }
}
