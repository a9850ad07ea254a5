package app.util;

/**
 * Maps an edit option id to the case its click listener switches on. Text tools use ids 1 to 10
 * and ornaments 11 to 14; the cases start at 0, so each id maps to the case one below it.
 */
public final class EnumHelper {
    private EnumHelper() {
    }

    /**
     * Text tool 1 maps to case 0, and ornament 14 maps to case 13.
     */
    public static int ordinal(int optionId) {
        return optionId - 1;
    }
}
