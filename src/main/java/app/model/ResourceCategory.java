/*
 * Gson model of one category: its name and the ResourceItem entries listed under the JSON key
 * "resource".
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ResourceCategory {
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("resource")
    @Expose
    private List<ResourceItem> resources = null;

    public final String getCategory() {
        return this.category;
    }

    public final List<ResourceItem> getResources() {
        return this.resources;
    }

    @Override
    public final String toString() {
        return "Category{category='" + this.category + "', resource=" + this.resources + "}";
    }
}
