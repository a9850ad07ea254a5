// Stands in for the ads SDK (Google Mobile Ads, an ad service that is not rebuilt here): a
// version number.
package e4;

/**
 * A version, printed as major.minor.micro.
 */
public class p_2 {
    public final int major;
    public final int minor;
    public final int micro;

    public p_2(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + micro;
    }
}
