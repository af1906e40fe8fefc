/*
 * Declares one method that receives a SearchChatActivity for injection.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.search.SearchChatActivity;

public interface SearchChatCallback {
    void injectSearchChatActivity(SearchChatActivity chatActivity);
}
