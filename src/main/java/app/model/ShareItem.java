package app.model;

/**
 * One share target of the save screen: its icon, its label and the target key that
 * ShareTargetResolver maps to a share type.
 */
public final class ShareItem {
    public final int iconRes;
    public final String label;
    /**
     * Must be one of ShareTargetResolver's keys; any other key resolves to -1.
     */
    public final String target;

    public ShareItem(int iconRes, String label, String target) {
        this.iconRes = iconRes;
        this.label = label;
        this.target = target;
    }
}
