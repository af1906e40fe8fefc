/*
 * Gson request body holding a list of ids and a page number on top of the client info kept by
 * ApiClientHolder.
 */
package unnamed;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class PagedIdsRequest extends ApiClientHolder {

    @SerializedName("ids")
    private final List<String> ids;

    @SerializedName("page")
    private final int pageIndex;

    public PagedIdsRequest() {
        super(null);
        throw null;
    }

    public PagedIdsRequest(ClientInfo clientInfo, List<String> list) {
        super(clientInfo);
        // A null list fails here with NullPointerException.
        list.getClass();
        this.ids = list;
        // Page is always 1 for requests built from ids.
        this.pageIndex = 1;
    }
}
