// Stands in for the ads SDK (Google Mobile Ads, an ad service that is not rebuilt here): the
// full-screen content callback.
package a1;

/**
 * Events of a full-screen ad: a dismissed, b failed to show, c shown.
 */
public abstract class a_2 {

    public abstract void a();

    public abstract void b(e4.a_2 error);

    public abstract void c();
}
