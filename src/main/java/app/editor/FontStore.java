package app.editor;

import java.util.ArrayList;

import app.model.FontItem;

/**
 * The font families the pickers list, built by MyApplication when the process starts.
 */
public final class FontStore {
    /**
     * Shared and mutable for the whole process; a reader sees whatever has been added so far.
     */
    public static ArrayList<FontItem> fonts = new ArrayList<>();

    private FontStore() {
    }
}
