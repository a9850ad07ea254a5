// Stands in for the ads SDK (Google Mobile Ads, an ad service that is not rebuilt here): the
// banner ad size.
package e4;

import android.content.Context;

/**
 * A banner size in dp.
 */
public class f_2 {
    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The adaptive banner size for a width in dp: 50 dp high on phones, 60 from 468 dp, 90 from
     * 728 dp.
     */
    public static f_2 a(Context context, int widthDp) {
        // The context is ignored; the SDK's adaptive size also depends on the device's screen.
        int height = widthDp >= 728 ? 90 : widthDp >= 468 ? 60 : 50;
        return new f_2(widthDp, height);
    }
}
