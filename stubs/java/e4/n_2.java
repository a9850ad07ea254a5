// Stands in for the ads SDK (Google Mobile Ads, an ad service that is not rebuilt here): the
// request configuration.
package e4;

import java.util.ArrayList;
import java.util.List;

/**
 * The configuration MobileAds.b sets: the ids of the devices that get test ads.
 */
public class n_2 {
    /**
     * Only test device ids are held; the SDK's configuration also holds content rating and
     * child-directed settings.
     */
    public final List<String> testDeviceIds;

    public n_2(List<String> testDeviceIds) {
        this.testDeviceIds = new ArrayList<>(testDeviceIds);
    }
}
