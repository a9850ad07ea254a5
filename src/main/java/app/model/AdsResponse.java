package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The promotion server's app list; status "1" means the list in data is valid.
 */
public final class AdsResponse {
    /**
     * status is kept as text, as sent; data stays null if the reply has no data key.
     */
    @SerializedName("status")
    public String status;

    @SerializedName("data")
    public List<AdItem> data;

    public String getStatus() {
        return status;
    }

    public List<AdItem> getData() {
        return data;
    }
}
