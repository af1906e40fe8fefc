/*
 * Sets the given SearchActivity's close transition (override type 1) to the two animation
 * resources passed by id.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.search.SearchActivity;

public final class SearchActivityTransitions {

    public static void applyCloseTransition(SearchActivity searchActivity) {
        searchActivity.overrideActivityTransition(1, 2130772000, 2130772042);
    }
}
