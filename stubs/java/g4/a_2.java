// Stands in for the ads SDK (Google Mobile Ads, an ad service that is not rebuilt here): the
// app open ad.
package g4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e4.e_2;
import e4.j_2;
import l4.t2_2;

/**
 * An app open ad. A load reports "no fill" unless a test made an ad available; a shown ad reports
 * shown, then dismissed.
 */
public class a_2 {

    /**
     * Load callback: b the error, c the loaded ad.
     */
    public abstract static class a_3 {

        public abstract void b(j_2 error);

        public abstract void c(Object ad);
    }

    public final String adUnitId;
    public a1.a_2 fullScreenCallback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loads an ad; the callback is called later on the main looper.
     */
    public static void b(Context context, final String adUnitId, e_2 request, final a_3 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (t2_2.b().testAdAvailable) {
                    callback.c(new a_2(adUnitId));
                } else {
                    callback.b(new j_2("No fill."));
                }
            }
        });
    }

    public void c(a1.a_2 fullScreenCallback) {
        this.fullScreenCallback = fullScreenCallback;
    }

    /**
     * Shows the ad over the activity; shown and dismissed are reported later on the main looper.
     */
    public void d(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Dismissal follows at once with no user step; the SDK reports it only when the ad
                // closes.
                fullScreenCallback.c();
                fullScreenCallback.a();
            }
        });
    }
}
