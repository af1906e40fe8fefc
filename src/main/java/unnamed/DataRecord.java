/*
 * Gson-mapped request body that adds a data id to the client info held by its base class.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class DataRecord extends ApiClientHolder {
    /**
     * JSON uses the key data_id.
     */
    @SerializedName("data_id")
    private String dataId;

    /**
     * Rejects null for both the client info and the data id.
     */
    public DataRecord(ClientInfo clientInfo, String dataId) {
        super(clientInfo);
        clientInfo.getClass();
        dataId.getClass();
        this.dataId = dataId;
    }

    public final String getDataId() {
        return dataId;
    }

    public final void setDataId(String str) {
        str.getClass();
        dataId = str;
    }
}
