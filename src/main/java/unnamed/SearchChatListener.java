package unnamed;

import com.lorleto.prirelia.common.ui.note.search.SearchChatActivity;

public final class SearchChatListener implements EventListener5 {
    public final SearchChatActivity activity;

    public SearchChatListener(SearchChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(ActivityEvent event) {
        SearchChatActivity activity = this.activity;
        // Once activity.H is true, later events return here, so the k callback runs at most once
        // per activity.
        if (activity.H) {
            return;
        }
        activity.H = true;
        ((SearchChatCallback) activity.p()).k(this.activity);
    }
}
