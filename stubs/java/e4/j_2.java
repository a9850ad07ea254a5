// Stands in for the ads SDK (Google Mobile Ads, an ad service that is not rebuilt here): a load
// error.
package e4;

/**
 * The error a failed load reports; the stand-in's only one is "No fill.".
 */
public class j_2 extends a_2 {

    /**
     * Only a message; the SDK's load error also holds a code, a domain and response info.
     */
    public j_2(String message) {
        super(message);
    }
}
