package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The promotion server's answer to the install report; status "1" means it was counted.
 */
public final class InstallResponse {
    @SerializedName("status")
    public String status;

    /**
     * data is kept as raw text; only status says whether the install was counted.
     */
    @SerializedName("data")
    public String data;

    public String getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
