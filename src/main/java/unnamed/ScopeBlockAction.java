/*
 * Each invoke launches a new coroutine in the given scope that runs SearchItemAction over the
 * stored repository, client, prefs, context and config values.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ScopeBlockAction implements Function0 {
    public final CoroutineScope scope;
    public final FetchState repository;
    public final SearchRequestState client;
    public final NoteRecord prefs;
    public final Context context;
    public final SearchViewModel config;

    public ScopeBlockAction(CoroutineScope scope, FetchState repository, SearchRequestState client, NoteRecord prefs, Context context, SearchViewModel config) {
        this.scope = scope;
        this.repository = repository;
        this.client = client;
        this.prefs = prefs;
        this.context = context;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // launch returns at once without waiting. The empty context adds nothing to the scope's
        // own context, and default start schedules the coroutine right away. Repeated invokes
        // therefore run independent coroutines that share the scope's cancellation.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchItemAction(this.repository, this.client, this.prefs, this.context, this.config, null));
        return Unit.INSTANCE;
    }
}
