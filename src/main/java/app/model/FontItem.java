/*
 * Immutable holder for one font's label string.
 */
package app.model;

final public class FontItem {
    public final String label;

    public FontItem(String label) {
        this.label = label;
    }
}
