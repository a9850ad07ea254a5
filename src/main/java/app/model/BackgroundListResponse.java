/*
 * Gson model of a background listing: a base URL string plus resource categories, read from the
 * "base" and "categories" keys.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class BackgroundListResponse {
    @SerializedName("base")
    @Expose
    private String baseUrl;
    /**
     * Left null when the JSON has no "categories" key.
     */
    @SerializedName("categories")
    @Expose
    private List<ResourceCategory> categories = null;

    public final String getBase() {
        return this.baseUrl;
    }

    public final List<ResourceCategory> getCategories() {
        return this.categories;
    }

    @Override
    public final String toString() {
        return "Whatsapp{base='" + this.baseUrl + "', categories=" + this.categories + "}";
    }
}
