/*
 * Gson-mapped response carrying a list serialized under the JSON key records, plus whatever
 * ApiClientHolder keeps from the client info.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class RecordListResponse
extends ApiClientHolder
{
    @SerializedName(value="records")
    private final List<TranscriptionHistoryWrite> records;

  public RecordListResponse(ClientInfo chatClientInfo, List arrayList) {
    super(chatClientInfo);
    this.records = arrayList;
  }
}
