package app.model;

/**
 * A photo saved by the editor: its file path and the date shown under it.
 */
public final class SavedPhoto {
    public final String path;
    /**
     * date is display text, stored as given and never parsed.
     */
    public final String date;

    public SavedPhoto(String path, String date) {
        this.path = path;
        this.date = date;
    }
}
