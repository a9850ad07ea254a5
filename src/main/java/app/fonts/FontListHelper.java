package app.fonts;

import java.util.ArrayList;

import app.model.FontItem;

/**
 * Adds one font family by name to a font list.
 */
public final class FontListHelper {
    private FontListHelper() {
    }

    /**
     * There is no duplicate check, so a family added twice is listed twice.
     */
    public static void addFont(String family, ArrayList<FontItem> fonts) {
        fonts.add(new FontItem(family));
    }
}
