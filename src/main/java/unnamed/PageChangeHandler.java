/*
 * Effect callback for one page index. When the list is non-empty and that page has a path, it logs
 * the page, points the player at the path and launches a delayed dismissal in the scope. It always
 * returns a disposable tied to the same player, whether or not a source was set.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class PageChangeHandler implements Function1 {
    public final int index;
    public final StatePageList pages;
    public final SearchViewModel2 state;
    public final CoroutineScope scope;

    public PageChangeHandler(SearchViewModel2 state, StatePageList pages, int index, CoroutineScope scope) {
        this.state = state;
        this.pages = pages;
        this.index = index;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        ((CompositionScope) obj).getClass();
        AudioPlayerViewModel recorder = this.state.searchHistory;
        StatePageList pages = this.pages;
        // Only the empty case is skipped, so callers must pass an index that lies inside the list.
        if (!pages.isEmpty()) {
            int index = this.index;
            String newPath = ((ShellEchoPageItem) pages.get(index)).path;
            if (newPath != null) {
                DebugLog.logMessage("currentPage " + index + "," + newPath, "OnPrireLia");
                recorder.setSource(newPath);
                DelayedDismiss dismiss = new DelayedDismiss(recorder, null);
                CoroutineLauncher.launch(this.scope, null, null, dismiss, 3);
            }
        }

        return new CurrentPageDisposable(recorder);
    }
}
