package com.evronia.textonphoto.textart.activity;

import adinit.InitListener;

/**
 * Completion callback for ad SDK start-up; no work is needed.
 */
public final class AdsInitListener implements InitListener {

    @Override
    public final void onComplete() {
    }

    AdsInitListener() {
    }
}
