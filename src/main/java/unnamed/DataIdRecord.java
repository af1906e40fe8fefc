/*
 * Record that adds a data id, serialized by Gson under the JSON key data_id, to the client
 * information held by the base class.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class DataIdRecord extends ApiClientHolder {
    @SerializedName("data_id")
    private String dataId;

    public DataIdRecord(ClientInfo clientInfo, String dataId) {
        super(clientInfo);
        this.dataId = dataId;
    }

    public final String getDataId() {
        return this.dataId;
    }

    public final void setDataId(String str) {
        // Rejects null with a NullPointerException; the constructor does not check for null.
        str.getClass();
        this.dataId = str;
    }
}
