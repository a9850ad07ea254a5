/*
 * Sets up process-wide state when the app starts, and offers a full-screen app-open ad each time
 * the process comes back to the foreground. onCreate fills the shared FontStore.fonts list, passes
 * itself to MobileAds.a, registers this object for activity callbacks and as a process lifecycle
 * observer, and finally creates the AppOpenAdManager. onActivityStarted keeps currentActivity on
 * the latest started activity while no ad is on screen, and onMoveToForeground hands that activity
 * to showAdIfAvailable. The manager holds at most one ad; its isLoadingAd and isShowingAd flags
 * stop overlapping loads and shows, and after each show or failed show it drops the ad and
 * requests the next one.
 */
package com.evronia.textonphoto.textart;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.editor.FontStore;
import app.fonts.FontListHelper;
import app.model.FontItem;

import com.google.android.gms.ads.MobileAds;

import e4.e_2;
import e4.j_2;
import e4.p_2;

import java.util.ArrayList;
import java.util.Date;

import j4.b_2;
import l4.t2_2;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {


    /**
     * Assigned in onCreate, so it is null until the Application object of the process has been
     * created.
     */
    public static MyApplication instance;

    /**
     * Created as the last step of onCreate; onActivityStarted reads its isShowingAd flag and
     * onMoveToForeground calls into it, so both need it to exist first.
     */
    public AppOpenAdManager appOpenAdManager;
    /**
     * Latest activity started while no ad was showing; a show is offered over this activity and
     * the follow-up load uses it as context. It is null until the first activity starts.
     */
    public Activity currentActivity;

    /**
     * Called when a show attempt is over: at once when no ad is ready, or from the dismiss or
     * show-failure callback.
     */
    public static interface OnAdCompleteListener {
        void onComplete();
    }

    /**
     * State lives in plain public fields: appOpenAd is the held ad or null, loadTime is its load
     * time, and the two flags mark a load or a show in progress.
     */
    public final class AppOpenAdManager {
        private static final java.lang.String LOG_TAG = "AppOpenAdManager";

        /**
         * Set by a successful load and cleared in both end-of-show callbacks, so the same ad
         * object is not offered twice.
         */
        public g4.a_2 appOpenAd = null;
        public boolean isLoadingAd = false;
        public boolean isShowingAd = false;

        /**
         * Epoch milliseconds from Date.getTime(), stamped when a load succeeds; it stays 0 until
         * then.
         */
        public long loadTime = 0;

        public AppOpenAdManager() {}

        /**
         * loadAd and showAdIfAvailable both gate on this. Example: an ad loaded at time T counts
         * as available up to T + 14,399,999 ms; at T + 14,400,000 the difference is no longer
         * below the limit, so it has expired and loadAd may fetch a new one.
         */
        public final boolean isAdAvailable() {
            // a loaded ad is used for at most four hours
            return appOpenAd != null && new Date().getTime() - loadTime < 14400000L;
        }

        public final void loadAd(Context context) {
            // Returns early while a request is in flight or a fresh ad is held, so repeated
            // foreground events start at most one request at a time.
            if (isLoadingAd || isAdAvailable()) return;

            // Set before the request is sent and cleared in both load callbacks, whether the load
            // succeeds or fails.
            isLoadingAd = true;
            e_2 request = new e_2(new e_2.a_2());
            String adID = getString(R.string.admob_app_open_placement);

            //AdMob "App Open" format retrieve logic
            g4.a_2.b(context, adID, request, new g4.a_2.a_3() {
                // Failure path: only the loading flag is reset, so a later loadAd call, including
                // the one showAdIfAvailable makes when no ad is ready, can try again.
                @Override
                public void b(j_2 adError) {
                    isLoadingAd = false;
                    Log.d(LOG_TAG, "onAdFailedToLoad: " + adError.b);
                }

                // Success path: stores the ad and stamps loadTime, which starts the expiry window
                // that isAdAvailable checks.
                @Override
                public void c(Object ad) {
                    appOpenAd = (g4.a_2) ad;
                    isLoadingAd = false;
                    loadTime = (new Date()).getTime();
                    Log.d(LOG_TAG, "onAdLoaded.");
                }
            });
        }

        /**
         * When an ad is already on screen it returns without calling the listener. With no fresh
         * ad it calls the listener straight away and starts a load. Otherwise the listener runs
         * later, from the dismiss or show-failure callback.
         */
        public final void showAdIfAvailable(final Activity activity, final OnAdCompleteListener listener) {

            if (isShowingAd) {
                Log.d(LOG_TAG, "The app open ad is already showing.");
                return;
            }

            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet.");
                // Completion is reported before the load starts, so the caller goes on at once;
                // the ad that arrives is only offered on a later call.
                listener.onComplete();
                loadAd(activity);
                return;
            }

            Log.d(LOG_TAG, "Will show ad.");
            // The callback is attached before appOpenAd.d is invoked, so the end-of-show handlers
            // are in place from the start.
            appOpenAd.c(new a1.a_2() {  //use simple fullscreen callback for "App Open" format
                @Override
                public void a() {
                    //Invoked when the ad is dismissed.
                    appOpenAd = null;
                    isShowingAd = false;
                    Log.d(LOG_TAG, "onAdDismissedFullScreenContent.");
                    // Dismiss and show failure end the same way: the used ad is dropped, the flag
                    // is cleared, the listener runs, and then a replacement load starts with the
                    // same activity.
                    listener.onComplete();
                    loadAd(activity);
                }

                @Override
                public void b(e4.a_2 error) {
                    //Invoked when the ad fails to show.
                    appOpenAd = null;
                    isShowingAd = false;
                    Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + error.b);
                    listener.onComplete();
                    loadAd(activity);
                }

                @Override
                public void c() {
                    //Invoked when the ad was shown fullscreen content.
                    Log.d(LOG_TAG, "onAdShowedFullScreenContent.");
                }
            });
            // Set before appOpenAd.d is invoked, so a foreground event during the show returns
            // early, and onActivityStarted stops moving currentActivity while this is true.
            isShowingAd = true;
            appOpenAd.d(activity);
        }
    }

    /**
     * Order matters here: the manager is created last, and both onActivityStarted and
     * onMoveToForeground use it.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        //call fonts
        FontStore.fonts = new ArrayList<>();
        // The list is rebuilt on each process start; the order of the calls below becomes the
        // order of FontStore.fonts.
        FontStore.fonts.clear();
        FontListHelper.addFont("ABeeZee", FontStore.fonts);
        FontListHelper.addFont("Abel", FontStore.fonts);
        FontListHelper.addFont("Adamina", FontStore.fonts);
        FontListHelper.addFont("Alef", FontStore.fonts);
        FontListHelper.addFont("Alegreya", FontStore.fonts);
        FontListHelper.addFont("Amarante", FontStore.fonts);
        FontListHelper.addFont("Arbutus Slab", FontStore.fonts);
        FontListHelper.addFont("Arima Madurai", FontStore.fonts);
        FontListHelper.addFont("Assistant", FontStore.fonts);
        FontListHelper.addFont("Balthazar", FontStore.fonts);
        FontListHelper.addFont("Basic", FontStore.fonts);
        FontListHelper.addFont("Baumans", FontStore.fonts);
        FontListHelper.addFont("Belgrano", FontStore.fonts);
        FontListHelper.addFont("Bitter", FontStore.fonts);
        FontListHelper.addFont("Brawler", FontStore.fonts);
        FontListHelper.addFont("Bree Serif", FontStore.fonts);
        FontListHelper.addFont("Bowlby One SC", FontStore.fonts);
        FontListHelper.addFont("Bungee", FontStore.fonts);
        FontListHelper.addFont("Cagliostro", FontStore.fonts);
        FontListHelper.addFont("Candal", FontStore.fonts);
        FontListHelper.addFont("Cantarell", FontStore.fonts);
        FontListHelper.addFont("Capriola", FontStore.fonts);
        FontListHelper.addFont("Carrois Gothic SC", FontStore.fonts);
        FontListHelper.addFont("Chango", FontStore.fonts);
        FontListHelper.addFont("Cherry Swash", FontStore.fonts);
        FontListHelper.addFont("Cinzel", FontStore.fonts);
        FontListHelper.addFont("Comfortaa", FontStore.fonts);
        FontListHelper.addFont("Corben", FontStore.fonts);
        FontListHelper.addFont("Days One", FontStore.fonts);
        FontListHelper.addFont("Dosis", FontStore.fonts);
        FontListHelper.addFont("EB Garamond", FontStore.fonts);
        FontListHelper.addFont("El Messiri", FontStore.fonts);
        FontListHelper.addFont("Electrolize", FontStore.fonts);
        FontListHelper.addFont("Enriqueta", FontStore.fonts);
        FontListHelper.addFont("Fredoka One", FontStore.fonts);
        FontListHelper.addFont("Gabriela", FontStore.fonts);
        FontListHelper.addFont("Gafata", FontStore.fonts);
        FontListHelper.addFont("Galada", FontStore.fonts);
        FontListHelper.addFont("Graduate", FontStore.fonts);
        FontListHelper.addFont("Itim", FontStore.fonts);
        FontListHelper.addFont("Julee", FontStore.fonts);
        FontListHelper.addFont("Jura", FontStore.fonts);
        FontListHelper.addFont("Kreon", FontStore.fonts);
        FontListHelper.addFont("Kumar One", FontStore.fonts);
        FontListHelper.addFont("Mallanna", FontStore.fonts);
        FontListHelper.addFont("Mandali", FontStore.fonts);
        FontListHelper.addFont("Marcellus SC", FontStore.fonts);
        FontListHelper.addFont("Mate SC", FontStore.fonts);
        FontListHelper.addFont("Merienda One", FontStore.fonts);
        FontListHelper.addFont("Metamorphous", FontStore.fonts);
        FontListHelper.addFont("Oleo Script", FontStore.fonts);
        FontListHelper.addFont("Orbitron", FontStore.fonts);
        FontListHelper.addFont("Paprika", FontStore.fonts);
        FontListHelper.addFont("Righteous", FontStore.fonts);
        FontListHelper.addFont("Rochester", FontStore.fonts);
        FontListHelper.addFont("Squada One", FontStore.fonts);
        FontListHelper.addFont("Ubuntu", FontStore.fonts);
        FontListHelper.addFont("Varela", FontStore.fonts);
        FontListHelper.addFont("Varela Round", FontStore.fonts);
        // The last entry is built directly as a FontItem instead of going through
        // FontListHelper.addFont.
        FontStore.fonts.add(new FontItem("Voces"));

        //resource Admob int.
        registerActivityLifecycleCallbacks(this);
        StringBuilder versionLog = new StringBuilder().append("Google Mobile Ads SDK Version: ");
        t2_2.b();
        // Splits on a literal dot, because the regex escapes it. Example: "22.0.0" gives "22", "0"
        // and "0", three parts, so p_2 is built from 22, 0 and 0. Any other part count, or a part
        // that fails to parse, falls back to 0, 0, 0.
        String[] parts = TextUtils.split("22.0.0", "\\.");
        p_2 version;
        if (parts.length != 3) {
            version = new p_2(0, 0, 0);
        } else {
            try {
                version = new p_2(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            } catch (NumberFormatException e) {
                version = new p_2(0, 0, 0);
            }
        }
        Log.d("MyApplication", versionLog.append(version).toString());
        MobileAds.a(this, new b_2() {
            @Override
            public void a() {
            }
        });
        // ON_START then reaches onMoveToForeground through MyApplication_LifecycleAdapter.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) { }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivityResumed(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityStopped(Activity activity) { }

    /**
     * While an ad is on screen the started activity is not recorded, so currentActivity keeps the
     * activity the running show was given.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    /**
     * Runs on each process ON_START, that is on each return to the foreground; nothing has to
     * happen after the show, hence the no-op listener.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        //Show the ad (if available) when the app moves to foreground.
        appOpenAdManager.showAdIfAvailable(currentActivity, new NoOpAdCompleteListener());
    }
}
