/*
 * Plain holder for one filter: thumbnail and main image names, display name and the FilterGroup it
 * belongs to.
 */
package app.model;

final public class FilterItem {
    public String filterThumb;
    public String filterMain;
    public FilterGroup filterCategory;
    public String name;

    @Override
    public final String toString() {
        return "FilterResource{filterThumb='" + this.filterThumb + "', filterMain='" + this.filterMain + "', filterCategory=" + this.filterCategory + ", Name='" + this.name + "'}";
    }
}
