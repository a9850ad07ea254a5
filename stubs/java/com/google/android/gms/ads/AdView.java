// Stands in for the ads SDK (Google Mobile Ads, an ad service that is not rebuilt here): the
// banner view.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import e4.e_2;
import e4.f_2;
import l4.t2_2;

/**
 * A banner: it stays empty when a load gets no fill, and holds a plain "Test Ad" view of its ad
 * size when a test made an ad available.
 */
public class AdView extends FrameLayout {
    public String adUnitId;
    public f_2 adSize;
    public boolean paused;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    /**
     * Loads a banner; the result arrives later on the main looper.
     */
    public void b(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // no fill: the banner stays empty
                if (!t2_2.b().testAdAvailable) {
                    return;
                }
                float density = getResources().getDisplayMetrics().density;
                TextView ad = new TextView(getContext());
                ad.setText("Test Ad");
                ad.setGravity(Gravity.CENTER);
                ad.setBackgroundColor(Color.LTGRAY);
                removeAllViews();
                addView(ad, new LayoutParams(Math.round(adSize.width * density), Math.round(adSize.height * density)));
            }
        });
    }

    /**
     * Destroys the banner, dropping the ad it shows.
     */
    public void a() {
        removeAllViews();
    }

    /** Pauses the banner. */
    public void c() {
        // Only sets a flag; the SDK's pause also stops the banner's refresh until it resumes.
        paused = true;
    }

    /** Resumes the banner. */
    public void d() {
        paused = false;
    }
}
