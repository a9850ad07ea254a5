// Stands in for the ads SDK (Google Mobile Ads, an ad service that is not rebuilt here): an ad
// error.
package e4;

/**
 * An ad error; b is its message.
 */
public class a_2 {
    public final String b;

    public a_2(String message) {
        // Only the message is kept; the SDK's error also holds a code and a domain.
        this.b = message;
    }
}
