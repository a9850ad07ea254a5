// Stands in for the ads SDK (Google Mobile Ads, an ad service that is not rebuilt here): the
// start-up listener.
package j4;

/**
 * Called once MobileAds.a has started the SDK.
 */
public interface b_2 {
    /**
     * No argument here; the SDK's listener receives the initialization status.
     */
    void a();
}
