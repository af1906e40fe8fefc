package unnamed;

import com.lorleto.prirelia.common.ui.note.search.SearchChatActivity;

public final class SearchChatListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final SearchChatActivity activity;

    public SearchChatListener(SearchChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(android.content.Context context) {
        SearchChatActivity activity = this.activity;
        // Once activity.injected is true, later events return here, so the injection runs at most
        // once per activity.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((SearchChatCallback) activity.generatedComponent()).injectSearchChatActivity(this.activity);
    }
}
