// Stands in for the ads SDK (Google Mobile Ads, an ad service that is not rebuilt here).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e4.n_2;
import j4.b_2;
import l4.t2_2;

/**
 * Starts the stand-in and keeps its request configuration. There is no ad by default; a test
 * calls setTestAdAvailable(true) to make the next loads succeed.
 */
public class MobileAds {

    /**
     * Starts the SDK; the listener is called back later on the main looper.
     */
    public static void a(Context context, final b_2 listener) {
        t2_2.b().started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a();
            }
        });
    }

    /**
     * Sets the configuration every later request uses.
     */
    public static void b(n_2 configuration) {
        t2_2.b().requestConfiguration = configuration;
    }

    /**
     * Test hook: with true, banner, app open and interstitial loads get an ad; with false (the
     * default) they report "no fill".
     */
    public static void setTestAdAvailable(boolean available) {
        t2_2.b().testAdAvailable = available;
    }
}
