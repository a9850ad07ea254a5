// Stands in for the ads SDK (Google Mobile Ads, an ad service that is not rebuilt here): the ad
// request.
package e4;

/**
 * An ad request, built from its builder; the app sets nothing on it.
 */
public class e_2 {

    /**
     * Builder of a request.
     */
    public static class a_2 {
    }

    /**
     * The builder is ignored; the SDK's request takes keywords and extras from it.
     */
    public e_2(a_2 builder) {
    }
}
