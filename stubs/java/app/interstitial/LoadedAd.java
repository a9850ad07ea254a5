// Stands in for the ads SDK (Google Mobile Ads, an ad service that is not rebuilt here): the
// interstitial ad.
package app.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import a1.a_2;
import e4.e_2;
import e4.j_2;
import l4.t2_2;

/**
 * An interstitial. A load reports "no fill" unless a test made an ad available; a shown ad
 * reports shown, then dismissed.
 */
public class LoadedAd {
    public final String adUnitId;
    public a_2 callback;

    public LoadedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loads an ad; the callback is called later on the main looper.
     */
    public static void load(Context context, final String adUnitId, e_2 request, final LoadCallbackBase callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (t2_2.b().testAdAvailable) {
                    callback.onAdLoaded(new LoadedAd(adUnitId));
                } else {
                    callback.onAdFailedToLoad(new j_2("No fill."));
                }
            }
        });
    }

    public void setCallback(a_2 callback) {
        this.callback = callback;
    }

    /**
     * Shows the ad over the activity; shown and dismissed are reported later on the main looper.
     */
    public void show(Activity activity) {
        // Here dismissal follows at once; a real ad waits for the user to close it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.c();
                callback.a();
            }
        });
    }
}
