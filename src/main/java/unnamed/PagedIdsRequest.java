package unnamed;

import java.util.List;

public final class PagedIdsRequest extends ApiClientHolder {

    @JsonKey("ids")
    private final List<String> ids;

    @JsonKey("page")
    private final int pageIndex;

    public PagedIdsRequest() {
        super(null);
        // This constructor always throws. Requests must be built with the list constructor.
        throw null;
    }

    public PagedIdsRequest(ClientInfo clientInfo, List<String> list) {
        super(clientInfo);
        list.getClass();
        this.ids = list;
        // The page is always 1 for requests built here.
        this.pageIndex = 1;
    }
}
