package app.store;

import app.model.AdItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The promotion server's app list, kept for the whole process: AdLoadCallback replaces it, the
 * "more apps" screen shows it.
 */
public final class AdStore {
    /**
     * Empty until the first list arrives, so a reader before then shows nothing.
     */
    public static List<AdItem> adList = new ArrayList<>();

    private AdStore() {
    }
}
