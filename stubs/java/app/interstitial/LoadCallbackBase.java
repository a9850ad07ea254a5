// Stands in for the ads SDK (Google Mobile Ads, an ad service that is not rebuilt here): the
// interstitial load callback.
package app.interstitial;

import e4.j_2;

/**
 * Result of LoadedAd.load: the error, or the loaded LoadedAd.
 */
public abstract class LoadCallbackBase {

    public abstract void onAdFailedToLoad(j_2 error);

    public abstract void onAdLoaded(Object ad);
}
