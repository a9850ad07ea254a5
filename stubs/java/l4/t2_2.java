// Stands in for the ads SDK (Google Mobile Ads, an ad service that is not rebuilt here): its
// internal client singleton, which holds the state of this plain stand-in.
package l4;

import e4.n_2;

/**
 * The one client of the ads stand-in. It has no ad to give until a test sets testAdAvailable.
 */
public final class t2_2 {
    private static t2_2 instance;

    /** Set once MobileAds.a has started the SDK. */
    public boolean started;
    /** The configuration last given to MobileAds.b. */
    public n_2 requestConfiguration;
    /** When false every load reports "no fill"; only a test sets it. */
    public boolean testAdAvailable;

    /**
     * Returns the singleton, creating it on first use.
     */
    public static t2_2 b() {
        if (instance == null) {
            instance = new t2_2();
        }
        return instance;
    }
}
