/*
 * Gson model of one filter group: its name, colour string, filter names, asset folder and count,
 * plus a FilterItem list that carries no Gson annotations.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

final public class FilterGroup {
    @Expose
    @SerializedName("group_name")
    private String groupName;
    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("filter_name")
    private List<String> filterNames = null;
    @Expose
    @SerializedName("data_url")
    private String dataUrl;
    /**
     * A boxed Integer, so it stays null when the JSON omits "count". No getter in this class reads
     * it.
     */
    @Expose
    @SerializedName("count")
    private Integer count;
    public List<FilterItem> filterItems;


    public final String getColor() {
        return this.color;
    }

    public final List<String> getFilterNames() {
        return this.filterNames;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    /**
     * The asset folder under filter/ that holds this group's thumbnails and lookup images.
     */
    public final String getFolder() {
        return this.dataUrl;
    }
}
