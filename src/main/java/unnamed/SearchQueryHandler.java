/*
 * Function that receives a query string and query options, rejects nulls, and returns whatever the
 * view model's searcher produces for them.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SearchQueryHandler implements Function2 {
    public final NoteDetailViewModel viewModel;

    public SearchQueryHandler(NoteDetailViewModel vm) {
        viewModel = vm;
    }

    @Override
    public final Object invoke(Object query, Object metadata) {
        String queryString = (String) query;
        com.lorleto.prirelia.common.ui.ask.AskScreen.QueryOptions meta = (com.lorleto.prirelia.common.ui.ask.AskScreen.QueryOptions) metadata;

        // A null for either argument throws NullPointerException before the search runs.
        queryString.getClass();
        meta.getClass();

        return this.viewModel.searcher.search(queryString, meta);
    }
}
