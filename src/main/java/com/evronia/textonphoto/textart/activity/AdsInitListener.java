/*
 * Implements j4.b_2 with an empty callback, handed to MobileAds.a by the editor at startup.
 */
package com.evronia.textonphoto.textart.activity;

import j4.b_2;

public final class AdsInitListener implements b_2 {

    @Override
    public final void a() {
    }

    AdsInitListener() {
    }
}
