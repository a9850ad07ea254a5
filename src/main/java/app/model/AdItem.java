package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * One app of the promotion server's list: its name, its store package and its icon address.
 */
public final class AdItem {
    /**
     * Gson fills these fields by their JSON names; a key missing from the reply leaves its field
     * null.
     */
    @SerializedName("app_detail_name")
    public String name;

    @SerializedName("app_detail_package_name")
    public String packageName;

    @SerializedName("app_detail_icon")
    public String icon;

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIcon() {
        return icon;
    }
}
