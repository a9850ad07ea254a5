/*
 * Gson model of one resource: the "thumb" and "main" strings, which are read-only through the
 * getters once Gson fills them.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ResourceItem {
    @SerializedName("thumb")
    @Expose
    private String thumb;
    @SerializedName("main")
    @Expose
    private String main;

    @Override
    public final String toString() {
        return "Resource{thumb='" + this.thumb + "', main='" + this.main + "'}";
    }

    public final String getMain() {
        return this.main;
    }

    public final String getThumb() {
        return this.thumb;
    }
}
